package app.reward;

/**
 * The callbacks a payment client reports through.
 */
public final class PayCallbackHost {

    /** A payment event of the given type, with whether it succeeded. */
    public interface Listener {
        void onEvent(int type, boolean success);
    }

    /** The end of one payment or refund request; errorCode and message explain a failure. */
    public interface PayResultCallback {
        void onPayResult(boolean success, int errorCode, String message);
    }
}
