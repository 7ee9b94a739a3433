/*
 * A job handler whose shouldHandle returns false for every cause.
 */
package app.reward;

public final class NonCancellingHandler extends BaseJob {
    public NonCancellingHandler(CoroutineJob parent) {
        super(parent);
    }

    @Override
    public boolean shouldHandle(Throwable cause) {
        return false;
    }
}
