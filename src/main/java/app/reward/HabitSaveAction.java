/*
 * Kotlin callback that logs a "success" analytics event, records the habit's interval for the
 * current user in shared preferences, and then opens EditHabitActivity for the habit if the
 * fragment still has an activity. The intervals build up as a comma-separated string stored under
 * "habit_" plus the user id.
 */
package app.reward;

import app.dorneren.async.BundleMaps;
import app.dorneren.async.EventBundles;
import app.dorneren.async.LoginManager;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.edit.EditHabitActivity;

import java.util.HashMap;
import kotlin.Unit;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.internal.Lambda;

public final class HabitSaveAction extends Lambda implements Function0 {

    public final HabitData habitData;

    public final Fragment fragment;

    public HabitSaveAction(HabitData habitData, Fragment addHabitFragment) {
        super(0);
        this.habitData = habitData;
        this.fragment = addHabitFragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = EventBundles.create("ss_watch_habit", "default");
        HashMap<String, String> hashMap = new HashMap<>();
        // Copies every bundle entry into a string map because the analytics call takes a map.
        for (String str : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, str, hashMap, str);
        }
        // Any analytics failure is swallowed so it cannot stop the preference update or the screen
        // launch.
        try {
            new HashMap<>().putAll(hashMap);
            MobclickAgent.onEvent(App.getInstance(), "success", hashMap);
        } catch (Throwable unused) {
        }
        HabitData data = this.habitData;
        // Starts true and stays true when nothing is stored yet, so the first interval is written
        // on its own.
        boolean isEmpty = true;
        if (data != null) {
            int interval = data.interval;
            AppPrefs prefs = AppPrefs.INSTANCE;
            SharedPreferences sharedPreferences = AppPrefs.preferences;
            LoginManager loginManager = LoginManager.INSTANCE;
            String string = sharedPreferences.getString(Intrinsics.stringPlus("habit_", loginManager.getUserId()), "");
            // Example: stored "7" and interval 3 give "7,3"; with nothing stored, interval 3 gives
            // "3".
            if (string != null && string.length() != 0) {
                isEmpty = false;
            }
            if (isEmpty) {
                SharedPreferences.Editor edit = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(edit, "editor");
                edit.putString(Intrinsics.stringPlus("habit_", loginManager.getUserId()), String.valueOf(interval));
                edit.apply();
            } else {
                SharedPreferences.Editor edit2 = sharedPreferences.edit();
                Intrinsics.checkNotNullExpressionValue(edit2, "editor");
                edit2.putString(Intrinsics.stringPlus("habit_", loginManager.getUserId()), String.valueOf(new StringBuffer(string).append(Intrinsics.stringPlus(",", Integer.valueOf(interval)))));
                edit2.apply();
            }
        }
        FragmentActivity activity = this.fragment.getActivity();
        // The editor opens only when the fragment is still attached and habitData is present;
        // otherwise this step is skipped silently.
        if (!(activity == null || this.habitData == null)) {
            EditHabitActivity.launcher.start(activity, this.habitData.habit);
        }
        return Unit.INSTANCE;
    }
}
