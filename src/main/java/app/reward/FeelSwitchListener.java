package app.reward;

import android.os.Bundle;
import android.widget.CompoundButton;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.feel.TodayFeelActivity;

import java.util.HashMap;

/**
 * Stateless shared listener. It sends a click event and saves the switch state.
 */
public final class FeelSwitchListener implements CompoundButton.OnCheckedChangeListener {
    public static final FeelSwitchListener INSTANCE = new FeelSwitchListener();

    @Override
    public final void onCheckedChanged(CompoundButton compoundButton, boolean isChecked) {
        int flag = TodayFeelActivity.DEFAULT_FLAG;
        Bundle bundle = AnalyticsBundles.of("ck_feel_switch", "default");
        HashMap<String, String> map = new HashMap<>();
        // Copies every bundle entry into the string map that MobclickAgent takes.
        for (String key : bundle.keySet()) {
            StringUtil2.copyValue(bundle, key, map, key);
        }
        // Analytics failures are swallowed so the preference write below always runs.
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "click", map);
        } catch (Throwable e) {
            // analytics failures are ignored
        }

        FeelStore store = FeelStore.instance;
        // Stored under "record_feel_switch" whatever the analytics outcome.
        SharedUtils.putBoolean(FeelStore.prefs, "editor", "record_feel_switch", isChecked);
    }
}
