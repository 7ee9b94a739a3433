/*
 * Tracks the single open pet in two places: an in-memory binding in ActivePetHolder, and shared
 * preferences, where the skin is stored under a key that includes the current user id. openPet
 * checks the account login and fills the pet's config from the view model's pets or starts a
 * fetch. It then hides every other pet whose key lacks '*', and either swaps the skin of a window
 * already shown or builds a new floating window. Finally it records the pet as open and posts a
 * PetStateEvent. selectPet hides a pet and posts the closed event, while findSkinCode and
 * isPetBound read the stored state back. queryInAppPurchases runs under the crash shield and
 * passes clearPetCache on mainInstance as its query callback.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import app.reward.UserInfo;
import app.reward.PetInfo;
import app.reward.SkinItem;
import app.reward.PetActions;
import app.reward.PetRepository;
import app.reward.Direction;
import app.reward.PetAssets;
import app.reward.PetConfig;
import app.reward.PetConfigFetcher;
import app.reward.DrinkReminder;
import app.reward.PrefUtils;
import app.reward.SoftKeyboardOverlay;
import app.reward.UserPresentListener;
import app.reward.AddToWindowContinuationKt;
import org.greenrobot.eventbus.EventBus;
import android.app.Activity;
import com.facebook.appevents.iap.InAppPurchaseBillingClientWrapper;
import com.facebook.appevents.iap.InAppPurchaseLoggerManager;
import com.facebook.appevents.iap.InAppPurchaseUtils;
import com.facebook.internal.instrument.crashshield.CrashShieldHandler;
import android.content.Context;
import android.content.ContextWrapper;
import android.content.IntentFilter;
import android.content.SharedPreferences;
import android.text.TextUtils;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.lang.ref.WeakReference;
import java.util.Iterator;
import java.util.LinkedHashMap;
import java.util.Map;
import java.util.Objects;
import kotlin.jvm.internal.Intrinsics;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class PetManager2 {


    public static final int[] sizeSteps = {10, 20, 30, 40, 50, 60};

    public static final PetManager2 mainInstance = new PetManager2();

    public static final PetManager2 altInstance = new PetManager2();

    /**
     * Mutable default that starts as mainInstance. altInstance is a second, separate object.
     */
    public static PetManager2 instance = mainInstance;

    public PetManager2() {

    }

    /**
     * Returns true only while ActivePetHolder holds a binding, which saveOpenPet sets when a pet
     * is opened and clears when a pet is saved as closed. It does not look at the account login.
     */
    public boolean isLoggedIn() {
        ActivePetHolder activePetHolder = ActivePetHolder.INSTANCE;
        return ActivePetHolder.current() != null;
    }

    public String getOpenPetsId() {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        // A missing key yields the empty default, and the null check also turns a stored null into
        // "".
        String string = AppPrefs.prefs.getString("open_pets_id", "");
        return string != null ? string : "";
    }

    /**
     * Prefers the skin saved under the current user's key, for example open_skin_42 for user id
     * 42. It falls back to the global open_skin key when that value is empty or missing, and the
     * result is never null.
     */
    public String getOpenSkinCode() {
        AppPrefs appPrefs = AppPrefs.INSTANCE;
        SharedPreferences prefs = AppPrefs.prefs;
        String key = "open_skin_" + LoginManager.INSTANCE.getUserId();
        String string = prefs.getString(key, "");
        if (TextUtils.isEmpty(string)) {
            string = prefs.getString("open_skin", "");
        }
        return string != null ? string : "";
    }

    public String findSkinCode(String petCode, UserInfo userAccount) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        // Returns the default skin0 before any scan when petCode is not the saved open pet, when
        // no skin code is saved, or when there is no account.
        if (!Intrinsics.areEqual(petCode, getOpenPetsId()) || !(getOpenSkinCode().length() > 0) || userAccount == null) {
            return "skin0";

        }
        // Every pet with a matching id is scanned, not just the first. The saved skin is returned
        // only if one of those pets owns a skin with that exact code, and skin0 is returned
        // otherwise.
        Iterator<PetInfo> iterator2 = userAccount.getPets().iterator();
        while (iterator2.hasNext()) {
            PetInfo byId = iterator2.next();
            if (!Intrinsics.areEqual(byId.getPetId(), petCode)) {
                continue;
            }
            Iterator<SkinItem> it = byId.getSkins().iterator();
            while (true) {
                if (!it.hasNext()) {
                    break;
                }
                if (!Intrinsics.areEqual(it.next().getCode(), getOpenSkinCode())) {
                    continue;
                }
                return getOpenSkinCode();
            }
        }
        return "skin0";
    }

    /**
     * Closes the given pet: it hides the pet's window, optionally saves it as closed, posts a
     * PetStateEvent with false and updates the notification.
     */
    public void selectPet(String petsId, String from, boolean save, String skinCode) {
        Intrinsics.checkNotNullParameter(petsId, "petsId");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(skinCode, "skinCode");
        PetManager petManager = PetManager.INSTANCE;
        petManager.hidePet(petsId);
        if (save) {
            // With open set to false, saveOpenPet clears the in-memory binding but still writes
            // petsId and skinCode to preferences. As a result, getOpenPetsId keeps returning this
            // id.
            saveOpenPet(petsId, false, skinCode);
        }
        EventBus.getDefault().post(new PetStateEvent(petsId, false));
        AkNotificationKt.changeNotificationStatus(App.getInstance(), true, true);
    }

    public void openPet(String petsId, String from, String skinCode, boolean value) {
        Intrinsics.checkNotNullParameter(petsId, "petsId");
        Intrinsics.checkNotNullParameter(from, "from");
        Intrinsics.checkNotNullParameter(skinCode, "skinCode");

        // An expired login shows a toast and returns before any config, window or preference is
        // changed.
        if (!LoginManager.INSTANCE.isLoggedIn()) {
            PrefUtils.showToastResource(
                    R.string.error_token_overdue,
                    "App.getInstance().getStrin\u2026ring.error_token_overdue)",
                    App.getInstance()
            );
            return;
        }
        // When no pet binding exists yet, the notification status is set with its second flag
        // false. selectPet passes true there.
        if (!isLoggedIn()) {
            AkNotificationKt.changeNotificationStatus(App.getInstance(), true, false);
        }
        LoginInfoViewModel userViewModel = ServiceLocator2.instance.get(LoginInfoViewModel.class);
        SubscriptionStatus status = userViewModel.state.getValue();
        // A SubscriptionStatus that has not been set yet leaves this null, which skips the search
        // and goes straight to the fetch.
        Iterable alternativeUserState = status == null ? null : status.getPets();
        // 找到带兑换信息的宠物时直接写入配置，否则启动加载任务
        loadRedeems:
        {
            if (alternativeUserState != null) {
                for (PetInfo pet : (Iterable<PetInfo>) alternativeUserState) {
                    if (Intrinsics.areEqual(pet.getPetId(), petsId)) {
                        PetConfig config = PetManager.INSTANCE
                                .getOrCreateConfig(petsId);
                        // A matching pet counts only if it has at least one skill or finger
                        // action. A match whose lists are both null or empty lets the search
                        // continue and ends in the fetch.
                        if (pet.skills() != null && !pet.skills().isEmpty()
                                || pet.fingers() != null && !pet.fingers().isEmpty()) {
                            // Only the first skill and the first finger action are kept.
                            if (pet.skills() != null && !pet.skills().isEmpty()) {
                                config.setSkill(pet.skills().get(0));
                            }
                            if (pet.fingers() != null && !pet.fingers().isEmpty()) {
                                config.setFinger(pet.fingers().get(0));
                            }
                            // Leaving the labeled block skips the fetch launch below it, because
                            // the config was already filled here.
                            break loadRedeems;
                        }
                    }
                }
            }
            // launch returns at once, so the window below is built without waiting for
            // PetConfigFetcher to finish.
            BuildersKt.launch(App.getInstance().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, new PetConfigFetcher(petsId, null));
        }
        PetManager petManager = PetManager.INSTANCE;
        ContextWrapper wrapper = App.getInstance();
        // 关闭除当前宠物和键中带 '*' 的以外的所有宠物
        Iterator iterator = PetManager.INSTANCE.getPetConfigs().entrySet().iterator();
        while (iterator.hasNext()) {
            Map.Entry entry = (Map.Entry) iterator.next();
            if (((String) entry.getKey()).indexOf('*') < 0 && !Intrinsics.areEqual(entry.getKey(), petsId)) {
                petManager.hidePet((String) entry.getKey());
                // Removal goes through the iterator, the way a map can be changed during its own
                // iteration. This drops the config of each hidden pet, while keys containing '*'
                // are kept.
                iterator.remove();
            }
        }
        PetManager.INSTANCE.setDialogShown(value);
        // setCurrentPetId receives the skin code, not the pet id.
        PetManager.INSTANCE.setCurrentPetId(skinCode);
        FloatWindow exist = FloatWindowManager.INSTANCE.getHelper(petsId);
        PetConfig2 existConfig = exist == null ? null : exist.getConfig();
        // If the pet's window is already shown, only the skin is swapped. Otherwise a new
        // floating window is built.
        if (existConfig != null && existConfig.isShow()) {
            petManager.updateSkin(petsId, skinCode, false);
        } else {
            SoftKeyboardOverlay exist2 = new SoftKeyboardOverlay(wrapper);
            exist2.setPetId(petsId);
            final PetConfig config = petManager.getOrCreateConfig(petsId);
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            SharedPreferences prefs = AppPrefs.prefs;
            // Transparency and size come from global preferences, with defaults of 1.0 and 105.
            // Every newly built pet window therefore starts from the same stored values.
            config.setTransparency(prefs.getFloat("transparency", 1.0F));
            config.setPetSize(prefs.getInt("petSize", 105));
            config.setShowDialog(false);
            config.setSkinName(skinCode);
            // The frame count depends on the skin, so the skin must be set first.
            config.setFrames(PetAssets.readFrameCount(config.getBaseId(), skinCode));
            FloatWindow.Builder builder;
            // The builder gets the App itself only if it is an Activity. Otherwise it takes the
            // tracked current activity from its weak reference, and falls back to the application
            // context when that reference is null or cleared.
            if (wrapper instanceof Activity) {
                builder = new FloatWindow.Builder(wrapper);
            } else {
                WeakReference activityRef = ActivityTracker.currentActivity;
                Activity activity = activityRef == null ? null : (Activity) activityRef.get();
                builder = new FloatWindow.Builder(activity != null ? activity : wrapper);
            }
            builder.setLayout(R.layout.float_layout, new ViewClickHandler(config));
            builder.setType(5);
            FloatSidePattern sidePattern = FloatSidePattern.PHYSICS;
            PetConfig2 petConfig = builder.getConfig();
            // Fails with a NullPointerException if the builder has no config, before any window
            // setting is applied.
            Objects.requireNonNull(petConfig);
            petConfig.setSidePattern(sidePattern);
            String tag = config.getPetId();
            PetConfig2 petConfig2 = builder.getConfig();
            petConfig2.setFloatTag(tag);
            petConfig2.setDragEnable(true);
            builder.setPosition(17, 0, 0);
            PetCallbacks petCallbacks = PetActions.INSTANCE.createPetListener(PetRepository.instance, config);
            PetConfig2 petConfig22 = builder.getConfig();
            petConfig22.setCallbacks(petCallbacks);
            SpringAnim animation = SpringAnim.SPRING;
            Objects.requireNonNull(petConfig22);
            petConfig22.setAnimation(animation);
            // All window settings are placed on builder.getConfig() before show is called.
            builder.show(null, null);
            PetsFragment.Companion.setTaskRunning(false);
            PetActions.INSTANCE.moveTo(PetRepository.instance, config, Direction.DOWN);
            // The accessory work is launched in the app scope without waiting, so openPet can
            // return before it finishes.
            BuildersKt.launch(App.getInstance().scope, EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT, (scope, continuation) -> AddToWindowContinuationKt.accessory(petsId, continuation));
            DrinkReminder.INSTANCE.scheduleReminder(true, false);
            ScreenStateReceiver screenStateReceiver = PetManager.INSTANCE.getDataStore();
            // The shared screen-state receiver gets a present action bound to this pet and its
            // config before it is registered. This happens on every new-window path.
            screenStateReceiver.presentAction = new UserPresentListener(petsId, config);
            IntentFilter intf = new IntentFilter();
            intf.addAction("android.intent.action.SCREEN_ON");
            intf.addAction("android.intent.action.SCREEN_OFF");
            intf.addAction("android.intent.action.USER_PRESENT");
            screenStateReceiver.context.registerReceiver(screenStateReceiver.receiver, intf);
        }
        // Both window paths end by recording the pet as open, which sets the binding that
        // isLoggedIn and isPetBound read. The open event is posted only after that.
        saveOpenPet(petsId, true, skinCode);
        EventBus.getDefault().post(new PetStateEvent(petsId, true));
    }

    public void saveOpenPet(String petId, boolean open, String skinCode) {
        ActivePetHolder activePetHolder = ActivePetHolder.INSTANCE;
        // The binding changes in memory right away. The two preference writes that follow use
        // apply, so they are written to disk later, each as its own edit.
        ActivePetHolder.set(open ? new PetBinding(petId, skinCode) : null);

        AppPrefs appPrefs = AppPrefs.INSTANCE;
        SharedPreferences prefs = AppPrefs.prefs;
        prefs.edit()
                .putString("open_pets_id", petId)
                .apply();
        prefs.edit()
                .putString("open_skin_" + LoginManager.INSTANCE.getUserId(), skinCode)
                .apply();
    }

    public boolean isPetBound(String petsId, String skinCode) {
        Intrinsics.checkNotNullParameter(petsId, "petsId");
        // An empty petsId is never reported as bound.
        if (!TextUtils.isEmpty(petsId)) {
            // With a null skinCode, only the pet id of the current binding is compared. Otherwise
            // a new PetBinding must equal the current one, so the result follows PetBinding's
            // equals.
            if (skinCode == null) {
                ActivePetHolder activePetHolder = ActivePetHolder.INSTANCE;
                PetBinding current = ActivePetHolder.current();
                String str = current == null?null:current.petId;
                return Intrinsics.areEqual(str, petsId);
            } else {
                ActivePetHolder activePetHolder = ActivePetHolder.INSTANCE;
                PetBinding binding = new PetBinding(petsId, skinCode);
                return Intrinsics.areEqual(ActivePetHolder.current(), binding);
            }
        }

        return false;
    }

    /**
     * Logs the purchases the last query found, then forgets them. Runs only while the crash
     * shield has not disabled this object; errors go to the shield instead of being thrown.
     */
    public void clearPetCache() {
        if (!CrashShieldHandler.isObjectCrashing(this)) {
            try {
                InAppPurchaseLoggerManager.filterPurchaseLogging(
                        InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap(),
                        InAppPurchaseBillingClientWrapper.Companion.getSkuDetailsMap());
                // The map is cleared only after filtering has read it. If filtering throws, the
                // clear is skipped and the entries remain for the next callback.
                InAppPurchaseBillingClientWrapper.Companion.getPurchaseDetailsMap().clear();
            } catch (Throwable e) {
                CrashShieldHandler.handleThrowable(e, this);
            }
        }
    }


    public static void openPet$default(
            PetManager2 manager,
            String petsId,
            String from,
            String skinCode,
            boolean value,
            int mask
    ) {
        // Fills defaults for the arguments flagged in mask: bit value 4 sets skinCode to skin0,
        // and bit value 8 sets value to false. For example, mask 12 sets both, so openPet(petsId,
        // from, "skin0", false) runs.
        if ((mask & 4) != 0) {
            skinCode = "skin0";
        }
        if ((mask & 8) != 0) {
            value = false;
        }
        manager.openPet(petsId, from, skinCode, value);
    }


    public static final void queryInAppPurchases(Context context) {
        if (CrashShieldHandler.isObjectCrashing(PetManager2.class))
            return;
        try {
            // Returns without querying when the billing library's Purchase class cannot be found
            // by name.
            if (InAppPurchaseUtils.getClass("com.android.billingclient.api.Purchase") == null) return;
            // The wrapper connects once; later callers reuse the client.
            InAppPurchaseBillingClientWrapper billingClient = InAppPurchaseBillingClientWrapper.getOrCreateInstance(context);
            if (billingClient == null) return;
            // Nothing is queried until the billing service is connected.
            if (InAppPurchaseBillingClientWrapper.Companion.isServiceConnected().get()) {
                // Uses the purchase history when supported, and the current purchases otherwise;
                // either way the found purchases are logged and then forgotten.
                if (InAppPurchaseLoggerManager.eligibleQueryPurchaseHistory()) {
                    // The callback is bound to mainInstance, not to instance, so it runs there
                    // even if instance has been repointed.
                    billingClient.queryPurchaseHistory("inapp", mainInstance::clearPetCache);
                } else {
                    billingClient.queryPurchase("inapp", mainInstance::clearPetCache);
                }
            }
        } catch (Throwable e) {
            // Any failure goes to the crash shield, so this method never throws.
            CrashShieldHandler.handleThrowable(e, PetManager2.class);
        }
    }


}
