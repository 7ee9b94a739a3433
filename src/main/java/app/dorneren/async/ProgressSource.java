/*
 * Runnable that passes one progress report, offset and length, to a listener when run; the
 * listener must be a ProgressHandler, or the cast throws.
 */
package app.dorneren.async;

public final class ProgressSource implements Runnable {
    public final ProgressEvents.ProgressListener callback;
    public final long offset;
    public final long length;

    @Override
    public final void run() {
       ((ProgressEvents.ProgressHandler) this.callback).onProgress(this.offset, this.length);
    }

    public ProgressSource(ProgressEvents.ProgressListener callback, long offset, long length) {
        this.callback = callback;
        this.offset = offset;
        this.length = length;
    }
}
