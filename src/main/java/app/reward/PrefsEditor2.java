/*
 * Small helpers: copy a Bundle value into a map as its string form, and write one long to
 * SharedPreferences.
 */
package app.reward;

import android.content.SharedPreferences;
import android.os.Bundle;

import java.util.HashMap;
import kotlin.jvm.internal.Intrinsics;

public final class PrefsEditor2 {
    public static void copyBundleValue(Bundle bundle, String str, HashMap hashMap, String str2) {
        // A missing or null value is stored as the string "null".
        hashMap.put(str2, String.valueOf(bundle.get(str)));
    }

    public static void putLong(SharedPreferences sharedPreferences, String expression, String str, long j) {
        SharedPreferences.Editor edit = sharedPreferences.edit();
        Intrinsics.checkNotNullExpressionValue(edit, expression);
        edit.putLong(str, j);
        edit.apply();
    }
}
