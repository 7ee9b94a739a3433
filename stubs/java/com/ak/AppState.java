/* Stand-in for the com.ak keep-alive SDK's process state (not served by any registry): the app
   process is never reported as already running, so the app starts normally. */
package com.ak;

public final class AppState {

    private AppState() {
    }

    public static boolean isRunning() {
        return false;
    }
}
