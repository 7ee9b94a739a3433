package app.reward;

/**
 * Releases the held token on the owner when invoked.
 */
public final class ResumeOnCancel extends FunctionBase implements OneArgFunction {
    public ResumeOnCancel(AbortableBody abort, Object obj) {
        super(1);
        this.owner = abort;
        this.token = obj;
    }

    public final AbortableBody owner;
    public final Object token;

    @Override
    public Object invoke(Object obj) {
        // The invoke argument is ignored; the token stored at construction is what gets released.
        this.owner.release(this.token);
        return UnitValue.INSTANCE;
    }
}
