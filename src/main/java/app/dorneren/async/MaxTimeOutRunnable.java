package app.dorneren.async;

/**
 * Posted by InterstitialManager when a load starts; kind 3 fires when the load had no answer
 * within 30 seconds: the listener hears of it and the next load may start a new request.
 */
public final class MaxTimeOutRunnable implements Runnable {
    public final InterstitialManager manager;
    public final int kind;

    public MaxTimeOutRunnable(InterstitialManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 3) {
            this.manager.loading = false;
            AdListenerBase adListener = this.manager.listener;
            if (adListener != null) {
                adListener.onLoadTimeOut();
            }
            return;
        }
        throw new IllegalArgumentException("MaxTimeOutRunnable: no branch for kind " + this.kind);
    }
}
