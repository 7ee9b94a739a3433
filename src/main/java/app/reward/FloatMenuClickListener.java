/*
 * Click handler for the floating pet menu that runs one of two actions, chosen by mode. Mode 0
 * switches the pet's finger effect. If EffectHelper reports the effect open, it logs a close click
 * and closes it. Otherwise it may launch an unlock-dialog coroutine for the pet's finger task and
 * then logs an open click. Any other mode logs a click tagged with the pet id. Both modes then
 * toggle the binding's FloatingActionMenu with a PetMenuAction. Mode 0 passes only onFinish to it;
 * the other mode passes the config as well.
 */
package app.reward;

import kotlinx.coroutines.BuildersKt;
import kotlin.jvm.internal.Intrinsics;
import android.os.Bundle;
import android.view.View;

import com.umeng.analytics.MobclickAgent;
import com.renretro.dorneren.App;
import com.renretro.dorneren.pet.floatingaction.FloatingActionMenu;

import java.util.HashMap;
import java.util.Objects;
import kotlin.jvm.functions.Function0;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class FloatMenuClickListener implements View.OnClickListener {
    /**
     * 0 selects the effect toggle; every other value selects the pet-id click.
     */
    public final int mode;

    public final PetConfig config;
    public final PetTagBinding binding;
    /**
     * Kotlin callback handed to PetMenuAction when the menu toggles.
     */
    public final Function0 onFinish;

    public FloatMenuClickListener(PetConfig config, PetTagBinding binding, Function0 onFinish, int mode) {
        this.mode = mode;
        this.config = config;
        this.binding = binding;
        this.onFinish = onFinish;
    }

    @Override
    public final void onClick(View v) {
        switch (mode) {
            case 0:
                // 开关 悬浮小精灵
                PetConfig config = this.config;
                PetTagBinding binding = this.binding;
                Function0 finish = this.onFinish;

                // Fails fast with a NullPointerException if any captured value is null.
                Intrinsics.checkNotNullParameter(config, "$config");
                Intrinsics.checkNotNullParameter(binding, "$binding");
                Intrinsics.checkNotNullParameter(finish, "$finish");
                EffectHelper helper = EffectHelper.INSTANCE;
                App app = App.getInstance();
                String petId = config.getPetId();
                Objects.requireNonNull(helper);
                // The source is fixed to FROM_FLOAT here, and it decides which event names are
                // logged below.
                String from = EffectHelper.FROM_FLOAT;
                // The opened state is looked up for this pet id using the app context.
                if (helper.isOpened(app, petId)) {
                    // 关闭精灵
                    if (Intrinsics.areEqual(from, EffectHelper.FROM_FLOAT)) {
                        // The event is built as a Bundle and then copied into a String map with
                        // String.valueOf, which is the form MobclickAgent.onEvent takes under the
                        // event id click.
                        Bundle it = new Bundle();
                        it.putString("ck_pet_et", "float_close");
                        HashMap<String, String> map = new HashMap<>();
                        for (String key : it.keySet()) {
                            map.put(key, String.valueOf(it.get(key)));
                        }
                        // Any failure while reporting is swallowed, so analytics never stops the
                        // toggle.
                        try {
                            new HashMap<>().putAll(map);
                            MobclickAgent.onEvent(App.getInstance(), "click", map);
                        } catch (Throwable th) {
                        }
                    } else if (Intrinsics.areEqual(from, EffectHelper.FROM_NOTIFICATION)) {
                        Bundle it2 = new Bundle();
                        it2.putString("ck_pet_et", "notification_close");
                        HashMap<String, String> map2 = new HashMap<>();
                        for (String key2 : it2.keySet()) {
                            map2.put(key2, String.valueOf(it2.get(key2)));
                        }
                        try {
                            new HashMap<>().putAll(map2);
                            MobclickAgent.onEvent(App.getInstance(), "click", map2);
                        } catch (Throwable th2) {
                        }
                    }
                    helper.closeFingerEffect(app, petId);

                } else {
                    // 开启精灵
                    PetRepository petRepository = PetRepository.INSTANCE;
                    // Looks the config up again by id in PetRepository; without a finger task no
                    // unlock flow starts, but the open event is still logged.
                    PetConfig matchPet = petRepository.getPetConfig(petId);
                    FingerTask finger = matchPet.getFinger();
                    if (finger != null) {
                        String code = finger.getCode();
                        // The unlock callback is bound to skin0 of this pet.
                        SkinUnlockCallback unlockDrawCallback = new SkinUnlockCallback(app, petId, "skin0");
                        Intrinsics.checkNotNullParameter(code, "code");
                        Intrinsics.checkNotNullParameter(from, "originFrom");
                        PetConfig matchPet2 = petRepository.getPetConfig(petId);
                        // Launches on the app's coroutine scope with default start, so the click
                        // handler returns without waiting for the dialog work.
                        BuildersKt.launch(App.getInstance().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UnlockDialogCoroutine(petId, code, matchPet2, unlockDrawCallback, from).invoke(continuation));
                    }
                    if (Intrinsics.areEqual(from, EffectHelper.FROM_FLOAT)) {
                        Bundle it3 = new Bundle();
                        it3.putString("ck_pet_et", "float_open");
                        HashMap<String, String> map3 = new HashMap<>();
                        for (String key3 : it3.keySet()) {
                            map3.put(key3, String.valueOf(it3.get(key3)));
                        }
                        try {
                            new HashMap<>().putAll(map3);
                            MobclickAgent.onEvent(App.getInstance(), "click", map3);
                        } catch (Throwable th3) {
                        }
                    } else if (Intrinsics.areEqual(from, EffectHelper.FROM_NOTIFICATION)) {
                        Bundle it4 = new Bundle();
                        it4.putString("ck_pet_et", "notification_open");
                        HashMap<String, String> map4 = new HashMap<>();
                        for (String key4 : it4.keySet()) {
                            map4.put(key4, String.valueOf(it4.get(key4)));
                        }
                        try {
                            new HashMap<>().putAll(map4);
                            MobclickAgent.onEvent(App.getInstance(), "click", map4);
                        } catch (Throwable th4) {
                        }
                    }
                }
                // Both open and close paths end here, with finish passed through
                // PetMenuAction to the menu toggle.
                FloatingActionMenu menu = binding.menu;
                // Fails with a NullPointerException if the binding has no menu view.
                Intrinsics.checkNotNullExpressionValue(menu, "binding.menu");
                menu.toggle(true, new PetMenuAction(finish));
                break;
            default:
                PetConfig config2 = this.config;
                PetTagBinding binding2 = this.binding;
                Function0 finish2 = this.onFinish;
                Intrinsics.checkNotNullParameter(config2, "$config");
                Intrinsics.checkNotNullParameter(binding2, "$binding");
                Intrinsics.checkNotNullParameter(finish2, "$finish");
                // The pet id becomes part of the logged value, e.g. id 7 gives float-7.
                String currentPetId = config2.getPetId();
                Intrinsics.checkNotNullParameter(currentPetId, "petId");
                Bundle bundle = new Bundle();
                bundle.putString("ck_pet_cse", "float-" + currentPetId);
                HashMap<String, String> map5 = new HashMap<>();
                for (String key5 : bundle.keySet()) {
                    map5.put(key5, String.valueOf(bundle.get(key5)));
                }
                try {
                    new HashMap<>().putAll(map5);
                    MobclickAgent.onEvent(App.getInstance(), "click", map5);
                } catch (Throwable th5) {
                }
                FloatingActionMenu menu2 = binding2.menu;
                Intrinsics.checkNotNullExpressionValue(menu2, "binding.menu");
                // Unlike mode 0, this PetMenuAction also receives the config.
                menu2.toggle(true, new PetMenuAction(config2, finish2));
                break;
        }
    }

}
