package app.reward;

import android.util.Log;

public final class LogUtil {

    /**
     * Logs msg under tag at priority (Log.INFO is 4), followed by error's stack trace when there
     * is one.
     */
    public static void log(String tag, String msg, Throwable error, int priority) {
        Log.println(priority, tag, error == null ? msg : msg + '\n' + Log.getStackTraceString(error));
    }
}
