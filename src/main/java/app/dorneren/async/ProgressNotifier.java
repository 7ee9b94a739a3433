/*
 * Runnable that, when run, forwards a stored position to the listener held by a position callback.
 */
package app.dorneren.async;

/**
 * Passes a position to the listener of a {@link PositionBridge.Callback}, if it has one.
 */
public class ProgressNotifier implements Runnable {

    public final PositionCallback callback;
    public final int position;

    /**
     * source is accepted but not stored.
     */
    public ProgressNotifier(PositionSource source, PositionCallback callback, int position) {
        this.callback = callback;
        this.position = position;
    }

    @Override
    public void run() {
        PositionCallback callback = this.callback;
        int position = this.position;

        // This cast throws ClassCastException unless callback is a PositionBridge.Callback.
        PositionBridge.Callback copyCallback = (PositionBridge.Callback) callback;

        final SwipeView.PositionListener listener = copyCallback.listener;

        if (listener != null) {
            listener.onPosition(position);
        }
    }
}
