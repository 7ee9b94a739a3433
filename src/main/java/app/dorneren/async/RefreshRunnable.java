/*
 * Runnable that, when run, calls c on the stored target with av2.m and null.
 */
package app.dorneren.async;

public final class RefreshRunnable implements Runnable {
    public final w22 target;

    @Override
    public final void run() {
        target.c(av2.m, null);
    }

    public RefreshRunnable(w22 target) {
        this.target = target;
    }
}
