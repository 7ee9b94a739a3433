/* Stand-in for Crashlytics' Logger (not on this build's class path): writes to logcat under
   "FirebaseCrashlytics". */
package com.google.firebase.crashlytics.internal;

import android.util.Log;

public final class CrashlyticsLogger {
    public static final CrashlyticsLogger INSTANCE = new CrashlyticsLogger();

    private CrashlyticsLogger() {
    }

    public void log(String message) {
        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", message);
        }
    }

    public void error(String message) {
        Log.e("FirebaseCrashlytics", message);
    }
}
