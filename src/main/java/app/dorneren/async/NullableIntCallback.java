package app.dorneren.async;

/**
 * Forwards an int to an optional callback. When the callback is null, invoke does nothing but
 * still returns Unit.
 */
public final class NullableIntCallback extends Lambda implements Callback1 {
    public final Callback1<Integer, Unit> callback;

    public Object invoke(Object p1) {
        // The argument must be a Number. Any other type throws ClassCastException.
        int height = ((Number) p1).intValue();
        Callback1<Integer, Unit> callback = this.callback;
        if (callback != null) {
            callback.invoke(height);
        }
        return Unit.INSTANCE;
    }

    public NullableIntCallback(Callback1<? super Integer, Unit> callback) {
        super(1);
        this.callback = (Callback1<Integer, Unit>) callback;
    }
}
