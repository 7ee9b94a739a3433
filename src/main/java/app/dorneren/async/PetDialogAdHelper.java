package app.dorneren.async;

import app.reward.AppPrefs;
import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;
import java.util.LinkedHashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

/**
 * Shared singleton. It handles the pet dialog's unlock ad, its button text, applying a style, and
 * analytics events.
 */
public final class PetDialogAdHelper implements PetDialogAdCallback {
    public static final PetDialogAdHelper INSTANCE = new PetDialogAdHelper();

    /**
     * If skipAd is set or the cooldown hasn't passed, this returns without invoking the callback.
     * Only DialogAdListener.onAdHidden runs the callback.
     */
    @Override
    public void showUnlockAd(boolean skipAd, Activity activity, AdAttributeRegistry.AdType adType, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        if (!skipAd) {
            long currentTimeMillis = System.currentTimeMillis();
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            // At most one interstitial every three minutes.
            if (currentTimeMillis - AppPrefs.prefs.getLong("dialog_ad_time", 0L) > 180000L) {
                // Double-checked lazy creation, so concurrent callers build only one manager.
                if (InterstitialManager.instance == null) {
                    synchronized (InterstitialManager.class) {
                        if (InterstitialManager.instance == null) {
                            InterstitialManager.instance = new InterstitialManager(null);
                        }
                    }
                }
                InterstitialManager companion = InterstitialManager.instance;
                if (companion == null) {
                    return;
                }
                // The listener is set before showing or loading, so it receives this attempt's
                // result. Replacing it drops any earlier pending callback.
                companion.listener = new DialogAdListener(companion, callback);
                if (companion.isReady()) {
                    MaxInterstitialAd interstitialAd = companion.interstitialAd;
                    if (interstitialAd != null) {
                        try {
                            // A thrown show error is swallowed, and the callback is then never
                            // invoked.
                            interstitialAd.showAd("slidematerial");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // This only starts a load; nothing is shown in this call.
                    companion.loadAd(activity);
                }
            }
        }
    }

    @Override
    public int getActionBackground() {
        return R.drawable.button_bg_wallpaper_action;
    }

    @Override
    public void logUnlockDialogShown(Context context, Derivative imageDerivative) {
        String code = imageDerivative.getCode();
        MobclickAgent.onEvent(context, "sw_pet_dialog_yuanqi_uk_dg", MapsKt.mapOf(new Pair<>("pet_type_id", code)));
    }

    /**
     * Checks run in order. A type 1 item for a non-VIP user shows the VIP text whatever its unlock
     * state. An unlocked item that is neither purchased nor reward-unlocked runs the callback and
     * leaves the text unchanged. An owned item shows "using" when its URL is current and "use now"
     * otherwise. Everything else shows "unlock".
     */
    @Override
    public void updateActionText(String petCode, TextView textView, Derivative imageDerivative, boolean unlocked, boolean isVip, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        if (imageDerivative.getType() == 1 && !isVip) {
            textView.setText(App.getInstance().getString(R.string.vip_exclusive_dialog));
        } else {
            if (unlocked) {
                if (!imageDerivative.isPurchased() && !imageDerivative.isRewardUnlocked()) {
                    callback.invoke();
                    return;
                } else {
                    textView.setText(PetManager.INSTANCE.isDialogUrlCurrent(petCode, imageDerivative.getImageUrl()) ? R.string.using : R.string.use_now);
                    return;
                }
            }
            textView.setText(R.string.unlock_dialog);
        }
    }

    @Override
    public void logRewardAdUnlockClick(Context context, Derivative imageDerivative) {
        String code = imageDerivative.getCode();
        // The bundle is flattened into a string map for the event. Any error from sending it is
        // swallowed, so logging never throws into the caller.
        Bundle bundle = CheckedEventBundles.create(code, "code", "ck_pet_dialog_rd_ad_uk", code);
        HashMap<String, String> params = new HashMap<>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        try {
            new HashMap<>().putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "click", params);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void logYuanqiUnlockClick(Context context, Derivative imageDerivative) {
        String code = imageDerivative.getCode();
        Bundle bundle = CheckedEventBundles.create(code, "code", "ck_pet_dialog_yuanqi_uk", code);
        HashMap<String, String> params = new HashMap<>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        try {
            new HashMap<>().putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "click", params);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void logRewardAdUnlockSuccess(Context context, Derivative imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        String code = imageDerivative.getCode();
        Intrinsics.checkNotNullParameter(code, "code");
        Bundle bundle = EventBundles.create("pet_dialog_rd_ad_uk_ss", code);
        HashMap<String, String> params = new HashMap<>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        try {
            new HashMap<>().putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "success", params);
        } catch (Throwable ignored) {
        }
    }

    @Override
    public void applyDerivative(Activity activity, String petCode, Derivative derivative, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(derivative, "imageDerivative");
        PetManager petManager = PetManager.INSTANCE;
        String backgroundColor = derivative.getBackgroundColor();
        // A missing background color defaults to opaque black in ARGB form.
        ImageStyle imageStyle = new ImageStyle(derivative.getImageUrl(), derivative.getThumbnailUrl(), backgroundColor == null ? "#FF000000" : backgroundColor);
        PetConfig petConfig = null;
        PetConfigRegistry petConfigRegistry = PetConfigRegistry.INSTANCE;
        PetConfigEntry petConfigEntry = PetConfigRegistry.get(petCode);
        if (petConfigEntry != null) {
            petConfig = petConfigEntry.config;
        }
        // Pets with an enabled config keep the style under their state's id.
        if (petConfig == null ? false : petConfig.enabled) {
            Object obj = ((LinkedHashMap) PetManager.petConfigs).get(petCode);
            // An enabled config requires petConfigs to hold an entry for petCode; without one this
            // check fails.
            Intrinsics.checkNotNull(obj);
            PetState petState = (PetState) obj;
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            AppPrefs.saveStyle(petState.petId, imageStyle);
            // The in-memory state is updated too, so it matches the saved style.
            petState.style = imageStyle;
        } else {
            AppPrefs appPrefs2 = AppPrefs.INSTANCE;
            AppPrefs.saveStyle(petCode, imageStyle);
        }
        // The callback runs only after the style is saved.
        callback.invoke();
    }

    @Override
    public void logYuanqiConsumed(Context context, Derivative imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        MobclickAgent.onEvent(context, "consum_yuanqi", MapsKt.mapOf(new Pair<>("consum_object", Intrinsics.stringPlus("pet_dialog_", imageDerivative.getCode()))));
    }
}
