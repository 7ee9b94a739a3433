package app.dorneren.async;

/**
 * Posted by InterstitialManager after a failed load; kind 4 requests the ad again for the
 * manager's current activity.
 */
public final class RetryLoadRunnable implements Runnable {
    public final InterstitialManager manager;
    public final int kind;

    public RetryLoadRunnable(InterstitialManager manager, int kind) {
        this.manager = manager;
        this.kind = kind;
    }

    @Override
    public void run() {
        if (this.kind == 4) {
            this.manager.load(this.manager.activity);
            return;
        }
        throw new IllegalArgumentException("RetryLoadRunnable: no branch for kind " + this.kind);
    }
}
