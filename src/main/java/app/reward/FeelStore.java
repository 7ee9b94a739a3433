/*
 * Stores a per-user list of FeelRecord entries as a JSON string in the private feel_sp
 * preferences. The preferences are opened once when the class loads. Each read or write keys the
 * entry by feel_ plus the current user id, so a different user sees a different list.
 */
package app.reward;

import android.content.Context;
import app.dorneren.async.LoginManager;
import kotlin.jvm.internal.Intrinsics;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.google.gson.Gson;
import com.google.gson.reflect.TypeToken;
import com.renretro.dorneren.App;

import java.util.ArrayList;
import java.util.List;

public final class FeelStore {
    public static final FeelStore instance = null;
    public static final SharedPreferences prefs;

    static {
        SharedPreferences sharedPreferences = App.getInstance().getSharedPreferences("feel_sp", Context.MODE_PRIVATE);
        Intrinsics.checkNotNullExpressionValue(sharedPreferences, "App.getInstance().getShare\u2026LE, Context.MODE_PRIVATE)");
        prefs = sharedPreferences;
    }

    public static final List<FeelRecord> loadFeels() {
        // A missing or empty entry gives an empty mutable list; otherwise Gson decodes the stored
        // JSON into FeelRecord objects.
        String string = prefs.getString(Intrinsics.stringPlus("feel_", LoginManager.INSTANCE.getUserId()), "");
        List<FeelRecord> list = new ArrayList<>();
        if (!TextUtils.isEmpty(string)) {
            Object fromJson = new Gson().fromJson(string, new TypeToken<List<FeelRecord>>() {
            }.getType());
            Intrinsics.checkNotNullExpressionValue(fromJson, "Gson().fromJson(feels, o\u2026ist<FeelRecord>>() {}.type)");
            list = (List<FeelRecord>) fromJson;
        }
        return list;
    }

    /**
     * The caller passes JSON that is already serialized. apply writes to disk in the background,
     * but a read right after it already sees the new value.
     */
    public static final void saveFeels(String str) {
        Intrinsics.checkNotNullParameter(str, "feels");
        SharedPreferences prefs = FeelStore.prefs;
        SharedPreferences.Editor edit = prefs.edit();
        Intrinsics.checkNotNullExpressionValue(edit, "editor");
        edit.putString(Intrinsics.stringPlus("feel_", LoginManager.INSTANCE.getUserId()), str);
        edit.apply();
    }
}
