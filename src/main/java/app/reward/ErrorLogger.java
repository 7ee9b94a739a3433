package app.reward;

import android.util.Log;

/**
 * Log output of the ad layer, under one tag.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    /** Logs that the calling callback was reached, naming its class and method. */
    public static void logError() {
        StackTraceElement caller = new Throwable().getStackTrace()[1];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }
}
