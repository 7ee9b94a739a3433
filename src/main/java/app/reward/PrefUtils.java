/*
 * Small static helpers for building string keys, showing a resource string as a toast and saving a
 * boolean preference.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;

import com.renretro.dorneren.App;

public final class PrefUtils {

    public static String buildKey(String action, int adNameWithId) {
        // Plain concatenation: ("reward_", 3) gives "reward_3".
        return action + adNameWithId;
    }

    public static String joinKey(String action, String conn, String object) {
        return action + conn + object;
    }

    public static void showToastResource(int number, String message, App app) {
        // The string is looked up on the App singleton, while the toast is shown with the passed
        // app; message only labels the null check.
        String text = App.getInstance().getString(number);
        Intrinsics.checkNotNullExpressionValue(text, message);
        Toasts.showToast(app, text);
    }

    public static void putBooleanPref(final SharedPreferences pref, final String key, final boolean value) {
        // apply() writes asynchronously and reports no failure.
        pref.edit().putBoolean(key, value).apply();
    }

}
