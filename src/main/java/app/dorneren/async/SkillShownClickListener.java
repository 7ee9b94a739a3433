/*
 * Handles a tap on a skill item in the floating pet menu. In order, it sets the SKILL_SHOWN
 * preference, shows the skill window for the pet, sends an analytics click event, reports the
 * skill use with the desktop source, then toggles the menu and passes finish along. The analytics
 * step turns the event Bundle into a string map for MobclickAgent. Its failures are swallowed so
 * the later steps still run. The captured config, skill, binding and finish are checked for null
 * on every click.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import app.reward.PetConfig;
import app.reward.PetTagBinding;
import app.reward.SkillWindowManager;
import app.reward.SkillItem;
import android.content.Context;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

import java.util.HashMap;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class SkillShownClickListener implements View.OnClickListener {
    public final PetConfig config;
    public final PetTagBinding binding;
    public final Function0 finish;
    public final SkillItem skillType;

    public SkillShownClickListener(PetConfig config, SkillItem skillType, PetTagBinding binding, Function0 finish) {
        this.config = config;
        this.skillType = skillType;
        this.binding = binding;
        this.finish = finish;
    }

    @Override
    public final void onClick(View view) {
        PetConfig config = this.config;
        SkillItem skillType = this.skillType;
        PetTagBinding binding = this.binding;
        Function0 finish = this.finish;
        Intrinsics.checkNotNullParameter(config, "$config");
        Intrinsics.checkNotNullParameter(skillType, "$skillType");
        Intrinsics.checkNotNullParameter(binding, "$binding");
        Intrinsics.checkNotNullParameter(finish, "$finish");
        // apply() updates the in-memory preferences at once and writes to disk in the background,
        // so the click is not blocked.
        AppPrefs.preferences.edit().putBoolean("SKILL_SHOWN", true).apply();
        SkillWindowManager.INSTANCE.showSkill(config.getPetId(), skillType, "window_skill");
        String code = config.getPetId();
        Intrinsics.checkNotNullParameter(code, "code");
        // For a pet id of cat1 the event value becomes float_cat1.
        String value = "float_" + code;
        Intrinsics.checkNotNullParameter(value, "value");
        Bundle bundle = EventBundles.create("ck_pet_sl", value);
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, map, key);
        }
        // Any Throwable from analytics is ignored, so a reporting failure cannot stop the skill
        // report or the menu toggle below.
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "click", map);
        } catch (Throwable ignored) {
        }
        SkillWindowManager launcher = SkillWindowManager.INSTANCE;
        // The context comes from the clicked view, so the report uses whatever context hosts the
        // menu.
        Context context = view.getContext();
        Intrinsics.checkNotNullExpressionValue(context, "it.context");
        launcher.reportSkillUse(context, config.getPetId(), skillType.name(), "desktop");
        FloatingActionMenu floatingActionMenu = binding.menu;
        Intrinsics.checkNotNullExpressionValue(floatingActionMenu, "binding.menu");
        // finish is not called here; it is handed to toggle wrapped in PetMenuAction.
        floatingActionMenu.toggle(true, new PetMenuAction(finish));
    }
}
