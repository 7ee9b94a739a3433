package app.reward;

/**
 * Holds the listener that CallbackRunnable kind 1 hands a result code to.
 */
public final class ResultHandler {

    public interface Listener {
        void onResult(int code);
    }
}
