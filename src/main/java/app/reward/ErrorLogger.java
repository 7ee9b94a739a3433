package app.reward;

import android.util.Log;

/**
 * Log output of the ad layer, under one tag.
 */
public final class ErrorLogger {
    private static final String TAG = "ErrorLogger";

    /** Logs that the calling callback was reached, naming its class and method. */
    public static void logError() {
        logCaller();
    }

    /** The same for the SDK callbacks that trace, show and close events. */
    public static void trace() {
        logCaller();
    }

    public static void logEvent() {
        logCaller();
    }

    public static void logClose() {
        logCaller();
    }

    private static void logCaller() {
        StackTraceElement caller = new Throwable().getStackTrace()[2];
        Log.d(TAG, caller.getClassName() + "." + caller.getMethodName());
    }

    public static void e(String msg) {
        Log.e(TAG, msg);
    }

    public static void logException(Throwable e) {
        Log.e(TAG, String.valueOf(e.getMessage()), e);
    }

    public static void log(Throwable e) {
        logException(e);
    }
}
