/*
 * Acts as a single shared checked-change listener for a feel switch. Each toggle sends a Umeng
 * "click" event with ck_feel_switch set to "default", whatever the new state, and then stores the
 * checked state under record_feel_switch in FeelStore.prefs. Analytics errors are swallowed, so
 * the preference is written even when reporting fails; apply writes it asynchronously.
 */
package app.reward;

import android.os.Bundle;
import android.widget.CompoundButton;

import androidx.core.os.BundleKt;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;

import java.util.HashMap;

import app.dorneren.async.BundleMaps;
import kotlin.Pair;

public final class FeelSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final FeelSwitchListener INSTANCE = new FeelSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        Bundle bundle = BundleKt.bundleOf(new Pair<>("ck_feel_switch", "default"));
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, map, key);
        }
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "click", map);
        } catch (Throwable e) {
            // analytics failures are ignored
        }

        FeelStore.prefs.edit().putBoolean("record_feel_switch", isChecked).apply();
    }
}
