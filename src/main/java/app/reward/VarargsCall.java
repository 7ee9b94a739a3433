package app.reward;

/**
 * Narrows both call signatures to a variable-argument Object form.
 */
public interface VarargsCall<V> extends BaseCall<V> {
    @Override
    Object call(Object... args);

    interface VarargsCallback<V> extends BaseCallback<V> {
        @Override
        Object call(Object... args);
    }
}
