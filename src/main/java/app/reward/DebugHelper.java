package app.reward;

import android.content.pm.ApplicationInfo;

import com.renretro.dorneren.App;

public final class DebugHelper {

    /**
     * Picks the test value in debug builds and the release value otherwise. This build is a
     * release build.
     */
    public static String choose(String debugValue, String releaseValue) {
        return releaseValue;
    }

    /**
     * True when the installed app is built debuggable.
     */
    public static boolean checkDebuggable() {
        return (App.getInstance().getApplicationInfo().flags & ApplicationInfo.FLAG_DEBUGGABLE) != 0;
    }
}
