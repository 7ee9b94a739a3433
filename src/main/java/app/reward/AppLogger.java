package app.reward;

import android.content.Context;
import android.util.Log;

import com.renretro.dorneren.App;

public final class AppLogger {

    /**
     * The application context, for code that runs outside any screen.
     */
    public static Context appContext() {
        return App.getInstance();
    }

    public static void log(String message) {
        log(message, null);
    }

    /**
     * Debug output under the tag "pets"; the throwable, when given, adds its stack trace.
     */
    public static void log(String message, Throwable throwable) {
        Log.d("pets", message, throwable);
    }

    public static void error(String message, Throwable throwable) {
        Log.e("pets", message, throwable);
    }
}
