/*
 * Static helpers that write ad messages to Android's log at info or warning level.
 */
package app.reward;

import android.util.Log;

public final class AdLogger {

    public static void info(String tag, String msg) {
        Log.i(tag, msg);
    }

    public static void warn(String tag, String msg) {
        Log.w(tag, msg);
    }
}
