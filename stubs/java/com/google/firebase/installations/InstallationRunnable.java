/* Stand-in for the Firebase Installations task that registers a new id with the Firebase backend
   (not served by any registry): there is no backend here, so the id stays unregistered. */
package com.google.firebase.installations;

public final class InstallationRunnable implements Runnable {
    public final InstallationIdManager manager;
    public final boolean forceRefresh;
    public final int type;

    public InstallationRunnable(InstallationIdManager manager, boolean forceRefresh, int type) {
        this.manager = manager;
        this.forceRefresh = forceRefresh;
        this.type = type;
    }

    @Override
    public void run() {
    }
}
