/*
 * Handles taps on the app's notification actions, in an activity with no layout of its own.
 * onCreate first checks the stored guide step against the guide-book step list and finishes at
 * once if it matches. Otherwise it branches on the intent action. Each branch logs a "click"
 * analytics event and then opens MainActivity, shows or closes the desktop pet, plays a skill, or
 * toggles the finger effect. Longer work, such as opening a pet or showing the unlock dialog, is
 * launched on App's coroutine scope so it continues after this activity finishes. The activity
 * finishes itself at the end of every path.
 */
package com.renretro.dorneren;

import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;

import app.reward.AppPrefs;
import kotlinx.coroutines.BuildersKt;
import app.reward.BundleFactory;
import kotlin.collections.CollectionsKt;
import app.reward.DesktopTracker;
import app.reward.EffectHelper;
import app.dorneren.async.GuideStepsKt;
import kotlin.jvm.internal.Intrinsics;
import app.dorneren.async.ActivePetHolder;
import app.reward.PetAssets;
import app.reward.PetConfig;
import app.reward.SkinUnlockCallback;
import app.reward.PetRepository;
import app.reward.SkillItem;
import app.reward.SkillWindowManager;
import app.reward.FingerTask;
import app.reward.StringUtil2;
import app.reward.TryOpenPetCoroutineKt;
import app.reward.UnlockDialogCoroutine;
import app.dorneren.async.LoginInfoViewModel;
import app.reward.ServiceLocator;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.CoroutineStart;

public final class NotificationClickActivity extends AppCompatActivity {


    @Override
    public void onCreate(final Bundle bundle) {
        super.onCreate(bundle);
        // Linear search for the stored step, which defaults to 10 when unset, in the guide-book
        // step list. n2 is set to the first matching index, or to -1 if there is no match.
        // Example: with steps [1, 2, 3] and a stored value of 2, n2 becomes 1.
        final int[] steps = CollectionsKt.toIntArray(GuideStepsKt.getGUIDE_BOOK_STEPS());
        final int int1 = AppPrefs.prefs.getInt("pet_detail_guide_step", 10);
        final int length = steps.length;
        int index = 0;
        int n2;
        while (true) {
            if (index >= length) {
                n2 = -1;
                break;
            }
            final int n3 = index + 1;
            if (int1 == steps[index]) {
                n2 = index;
                break;
            }
            index = n3;
        }
        // Ignore the click while the stored guide step is one of the listed steps
        if (n2 >= 0) {
            this.finish();
            return;
        }
        // A missing action skips the switch entirely and goes straight to finish().
        final String action = this.getIntent().getAction();
        if (action != null) {
            switch (action) {
                case "com.renretro.beautify.collection.pets.action.PET_NOTIFY": {
                    // PET_NOTIFY has four outcomes, tested in order: logged in with an active pet
                    // and bubble_full set; logged in with an active pet; logged in with no active
                    // pet; not logged in.
                    if (ServiceLocator.provider.get(LoginInfoViewModel.class).isLoggedIn()) {
                        if (ActivePetHolder.current() != null) {
                            if (AppPrefs.prefs.getBoolean("bubble_full", false)) {
                                // Each analytics block follows the same pattern. Every key of the
                                // one-entry Bundle is copied into a String map, then sent as a
                                // "click" event. Any Throwable from the analytics call is
                                // swallowed so that navigation still happens.
                                final Bundle create3 = BundleFactory.create("ck_nofn", "buble_full");
                                final HashMap<String, String> hashMap5 = new HashMap<>();
                                for (final String s5 : create3.keySet()) {
                                    StringUtil2.copyToMap(create3, s5, hashMap5, s5);
                                }
                                try {
                                    final HashMap<String, String> hashMap6 = new HashMap<>();
                                    hashMap6.putAll(hashMap5);
                                    MobclickAgent.onEvent(App.getInstance(), "click", hashMap5);
                                } catch (Throwable t3) {}
                                // 268435456 is Intent.FLAG_ACTIVITY_NEW_TASK. The "relocate" extra
                                // set to "farm" is passed only in the bubble-full case.
                                startActivity(new Intent(this, MainActivity.class).addFlags(268435456).putExtra("relocate", "farm"));
                                break;
                            }
                            final Bundle create2 = BundleFactory.create("ck_nofn", "buble_n_fl");
                            final HashMap<String, String> hashMap3 = new HashMap<>();
                            for (final String s3 : create2.keySet()) {
                                StringUtil2.copyToMap(create2, s3, hashMap3, s3);
                            }
                            try {
                                final HashMap<String, String> hashMap4 = new HashMap<>();
                                hashMap4.putAll(hashMap3);
                                MobclickAgent.onEvent(App.getInstance(), "click", hashMap3);
                            } catch (Throwable t2) {}
                            // Logged in with an active pet but bubbles not full: MainActivity
                            // opens without the relocate extra.
                            startActivity(new Intent(this, MainActivity.class).addFlags(268435456));
                            break;
                        }
                        // Logged in but no active pet, so instead of navigating, the code tries to
                        // open a pet.
                        final Bundle create1 = BundleFactory.create("ck_nofn", "pet_n_on");
                        final HashMap<String, String> hashMap1 = new HashMap<>();
                        for (final String s1 : create1.keySet()) {
                            StringUtil2.copyToMap(create1, s1, hashMap1, s1);
                        }
                        try {
                            final HashMap<String, String> hashMap2 = new HashMap<>();
                            hashMap2.putAll(hashMap1);
                            MobclickAgent.onEvent(App.getInstance(), "click", hashMap1);
                        } catch (Throwable t1) {}
                        // Launched on the application's scope rather than this activity's, because
                        // finish() runs straight after the break.
                        BuildersKt.launch(App.getInstance().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> TryOpenPetCoroutineKt.tryOpenPetCoroutine(continuation));
                        break;
                    }
                    // This path is reached only when the user is not logged in. It logs the same
                    // "pet_n_on" label as the no-pet case above, but opens MainActivity instead of
                    // trying to open a pet.
                    final Bundle create = BundleFactory.create("ck_nofn", "pet_n_on");
                    final HashMap<String, String> hashMap = new HashMap<>();
                    for (final String s : create.keySet()) {
                        StringUtil2.copyToMap(create, s, hashMap, s);
                    }
                    try {
                        final HashMap<String, String> hashMap2 = new HashMap<>();
                        hashMap2.putAll(hashMap);
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                    } catch (Throwable t) {}
                    startActivity(new Intent(this, MainActivity.class).addFlags(268435456));
                    break;
                }
                case "com.renretro.beautify.collection.pets.action.OPEN_PET": {
                    final Bundle create = BundleFactory.create("ck_pet_set", "notification");
                    final HashMap<String, String> hashMap = new HashMap<>();
                    for (final String s : create.keySet()) {
                        StringUtil2.copyToMap(create, s, hashMap, s);
                    }
                    try {
                        final HashMap<String, String> hashMap2 = new HashMap<>();
                        hashMap2.putAll(hashMap);
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                    } catch (Throwable t) {}
                    // A null stored id is replaced with an empty string before it is passed on.
                    // The skin id comes from DesktopTracker rather than from preferences.
                    final String string = AppPrefs.prefs.getString("open_pets_id", "");
                    DesktopTracker.INSTANCE.showPet(string != null ? string : "", "notification", DesktopTracker.INSTANCE.getOpenSkinId(), false);
                    break;
                }
                case "com.renretro.beautify.collection.pets.action.SHOW_SKILL": {
                    final String string = AppPrefs.prefs.getString("open_pets_id", "");
                    // The event value carries the pet id. For example, pet id "p1" gives
                    // "notification_p1", and a missing id gives "notification_".
                    final String value = "notification_" + (string == null ? "" : string);
                    Intrinsics.checkNotNullParameter(value, "value");
                    final Bundle create4 = BundleFactory.create("ck_pet_sl", value);
                    final HashMap<String, String> hashMap7 = new HashMap<>();
                    for (final String s8 : create4.keySet()) {
                        StringUtil2.copyToMap(create4, s8, hashMap7, s8);
                    }
                    try {
                        final HashMap<String, String> hashMap8 = new HashMap<>();
                        hashMap8.putAll(hashMap7);
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap7);
                    } catch (Throwable t4) {}
                    final PetRepository petRepository = PetRepository.INSTANCE;
                    final SharedPreferences prefs = AppPrefs.prefs;
                    final String string2 = prefs.getString("open_pets_id", "");
                    // Only skin "skin0" is queried, and only its first skill is used. If the pet
                    // has no skills for that skin, nothing is shown and the activity just
                    // finishes.
                    final SkillItem firstOrNull = CollectionsKt.firstOrNull(PetAssets.listSkills(petRepository, string2 == null ? "" : string2, "skin0"));
                    if (firstOrNull == null) {
                        break;
                    }
                    // open_pets_id is read again here, separately from the value read above.
                    final String string3 = prefs.getString("open_pets_id", "");
                    // The skill plays for the default duration.
                    SkillWindowManager.INSTANCE.showSkill(string3 == null ? "" : string3, firstOrNull, "notify_skill");
                    break;
                }
                case "com.renretro.beautify.collection.pets.action.TOGGLE_EFFECT": {
                    final EffectHelper effectHelper = EffectHelper.INSTANCE;
                    final App app = App.getInstance();
                    String petId = AppPrefs.prefs.getString("open_pets_id", "");
                    if (petId == null) {
                        petId = "";
                    }
                    // The origin is fixed to the notification constant here. Which analytics label
                    // is chosen depends on which origin constant it equals.
                    final String originFrom = EffectHelper.ORIGIN_NOTIFICATION;
                    // If the effect is already open for this pet, a click closes it. Otherwise it
                    // starts the unlock flow below.
                    if (effectHelper.isOpened(app, petId)) {
                        if (Intrinsics.areEqual(originFrom, EffectHelper.ORIGIN_FLOAT)) {
                            final Bundle create = BundleFactory.create("ck_pet_et", "float_close");
                            final HashMap<String, String> hashMap = new HashMap<>();
                            for (final String s : create.keySet()) {
                                StringUtil2.copyToMap(create, s, hashMap, s);
                            }
                            try {
                                final HashMap<String, String> hashMap2 = new HashMap<>();
                                hashMap2.putAll(hashMap);
                                MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                            } catch (Throwable t) {}
                        }
                        else if (Intrinsics.areEqual(originFrom, EffectHelper.ORIGIN_NOTIFICATION)) {
                            final Bundle create = BundleFactory.create("ck_pet_et", "notification_close");
                            final HashMap<String, String> hashMap = new HashMap<>();
                            for (final String s : create.keySet()) {
                                StringUtil2.copyToMap(create, s, hashMap, s);
                            }
                            try {
                                final HashMap<String, String> hashMap2 = new HashMap<>();
                                hashMap2.putAll(hashMap);
                                MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                            } catch (Throwable t) {}
                        }
                        effectHelper.closeFingerEffect(app, petId);
                        break;
                    }
                    final PetRepository petRepository = PetRepository.INSTANCE;
                    // The pet's finger task supplies the unlock code. If the pet has none, no
                    // dialog is launched, but the open event below is still logged.
                    final FingerTask skin = petRepository.getPetConfig(petId).getFinger();
                    if (skin != null) {
                        final String code = skin.getCode();
                        final SkinUnlockCallback petOpenArgs = new SkinUnlockCallback(app, petId, "skin0");
                        final PetConfig petConfig = petRepository.getPetConfig(petId);
                        // Runs on the application's scope, so the unlock dialog flow continues
                        // after this activity finishes. The callback is bound to skin "skin0".
                        BuildersKt.launch(App.getInstance().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> new UnlockDialogCoroutine(petConfig.getPetId(), code, petConfig, petOpenArgs, originFrom).invoke(continuation));
                    }
                    if (Intrinsics.areEqual(originFrom, EffectHelper.ORIGIN_FLOAT)) {
                        final Bundle create = BundleFactory.create("ck_pet_et", "float_open");
                        final HashMap<String, String> hashMap = new HashMap<>();
                        for (final String s : create.keySet()) {
                            StringUtil2.copyToMap(create, s, hashMap, s);
                        }
                        try {
                            final HashMap<String, String> hashMap2 = new HashMap<>();
                            hashMap2.putAll(hashMap);
                            MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                        } catch (Throwable t) {}
                    }
                    else if (Intrinsics.areEqual(originFrom, EffectHelper.ORIGIN_NOTIFICATION)) {
                        final Bundle create = BundleFactory.create("ck_pet_et", "notification_open");
                        final HashMap<String, String> hashMap = new HashMap<>();
                        for (final String s : create.keySet()) {
                            StringUtil2.copyToMap(create, s, hashMap, s);
                        }
                        try {
                            final HashMap<String, String> hashMap2 = new HashMap<>();
                            hashMap2.putAll(hashMap);
                            MobclickAgent.onEvent(App.getInstance(), "click", hashMap);
                        } catch (Throwable t) {}
                    }
                    break;
                }
                case "com.renretro.beautify.collection.pets.action.CLOSE_PET": {
                    final DesktopTracker instance15 = DesktopTracker.INSTANCE;
                    final String currentPetId = instance15.getOpenPetsId();
                    // Unlike the other branches, the Bundle is built directly, and the value uses
                    // a hyphen. For example, pet "p1" is logged as "notification-p1".
                    final Bundle create5 = new Bundle();
                    create5.putString("ck_pet_cse", "notification-" + currentPetId);
                    final HashMap<String, String> hashMap9 = new HashMap<String, String>();
                    for (final String s15 : create5.keySet()) {
                        StringUtil2.copyToMap(create5, s15, hashMap9, s15);
                    }
                    try {
                        final HashMap<String, String> hashMap10 = new HashMap<String, String>();
                        hashMap10.putAll(hashMap9);
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap9);
                    } catch (Throwable t6) {}
                    // Closes the pet id and skin id currently recorded by DesktopTracker, with
                    // "notification" as the source.
                    instance15.closePet(instance15.getOpenPetsId(), "notification", true, instance15.getOpenSkinId());
                    break;
                }
                case "com.renretro.beautify.collection.pets.action.TO_HOME": {
                    final Bundle create6 = BundleFactory.create("ck_pet_in_he", "notification");
                    final HashMap<String, String> hashMap11 = new HashMap<>();
                    for (final String s16 : create6.keySet()) {
                        StringUtil2.copyToMap(create6, s16, hashMap11, s16);
                    }
                    try {
                        final HashMap<String, String> hashMap12 = new HashMap<>();
                        hashMap12.putAll(hashMap11);
                        MobclickAgent.onEvent(App.getInstance(), "click", hashMap11);
                    } catch (Throwable t7) {}
                    // Same navigation as the not-logged-in and normal notification cases, logged
                    // under its own event key.
                    startActivity(new Intent(this, MainActivity.class).addFlags(268435456));
                    break;
                }
                default: {
                    // An unrecognised action builds only a message string and does not navigate.
                    // Control then falls through to finish().
                    Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("Unknown action: ", this.getIntent().getAction()), "msg");
                    break;
                }
            }
        }
        else {
            Intrinsics.checkNotNullParameter(Intrinsics.stringPlus("Unknown action: ", this.getIntent().getAction()), "msg");
        }
        // Reached after every branch except the early guide-step exit, which finishes on its own.
        // Because of this, the activity never stays on screen or in the back stack.
        this.finish();
    }
}
