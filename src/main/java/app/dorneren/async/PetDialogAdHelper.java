/*
 * Supplies the pet dialog's hooks for unlocking and applying a dialog style. showAd gates an
 * interstitial behind a three-minute cooldown, working with DialogAdListener, which writes the
 * dialog_ad_time read here and runs the callback once the ad closes. updateButtonText picks the
 * action button's label from VIP, unlock and ownership state. applyImageDerivative saves the
 * chosen style for the pet. The remaining methods report purchase and ad events to Umeng
 * analytics. A single shared INSTANCE is used, and it keeps no state of its own.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import app.reward.ColorSpec;
import app.reward.FingerTask;
import app.reward.PetConfig;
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

public final class PetDialogAdHelper implements PhotoActionHandler {
    public static final PetDialogAdHelper INSTANCE = new PetDialogAdHelper();

    @Override
    public void showAd(boolean skipAd, Activity activity, AdAttributeRegistry.AdType adType, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // When skipAd is true or the cooldown has not passed, the method returns without ever
        // invoking callback.
        if (!skipAd) {
            // A stored time of 0 means no ad has closed yet, so the difference exceeds 180000 ms
            // and the first ad is allowed.
            long currentTimeMillis = System.currentTimeMillis();
            AppPrefs appPrefs = AppPrefs.INSTANCE;
            // At most one interstitial every three minutes.
            if (currentTimeMillis - AppPrefs.prefs.getLong("dialog_ad_time", 0L) > 180000L) {
                // Double-checked locking creates the shared manager at most once, even if several
                // threads reach this point together.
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
                // The listener is installed before showing or loading and replaces any earlier
                // one. Only this listener's onAdHidden runs callback and stamps the cooldown time.
                companion.listener = new DialogAdListener(companion, callback);
                if (companion.isReady()) {
                    MaxInterstitialAd interstitialAd = companion.interstitialAd;
                    if (interstitialAd != null) {
                        try {
                            // An exception while showing is printed and swallowed, so callback is
                            // not run in that case.
                            interstitialAd.showAd("slidematerial");
                        } catch (Exception e) {
                            e.printStackTrace();
                        }
                    }
                } else {
                    // Once the ad loads, DialogAdListener.onAdLoaded shows it.
                    companion.load(activity);
                }
            }
        }
    }

    @Override
    public int getButtonBackground() {
        return R.drawable.button_bg_wallpaper_action;
    }

    @Override
    public void onConfirmBuy(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // The pet type code is sent as the only event attribute.
        MobclickAgent.onEvent(context, "sw_pet_dialog_yuanqi_uk_dg", MapsKt.mapOf(new Pair<>("pet_type_id", code)));
    }

    @Override
    public void updateButtonText(String petCode, TextView textView, FingerTask imageDerivative, boolean unlocked, boolean isVip, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        // For a VIP-only pet viewed by a non-VIP user, the VIP text wins over every unlock state.
        if (imageDerivative.getVipFlag() == 1 && !isVip) {
            textView.setText(App.getInstance().getString(R.string.vip_exclusive_dialog));
        } else {
            if (unlocked) {
                // If the pet is unlocked but neither owned nor in mode one, the callback runs and
                // the text is left as it is.
                if (!imageDerivative.isOwned() && !imageDerivative.isModeOne()) {
                    callback.invoke();
                    return;
                } else {
                    // The label shows "using" only when the pet's current dialog URL equals this
                    // derivative's URL; otherwise it shows "use now".
                    textView.setText(PetManager.INSTANCE.isDialogUrlCurrent(petCode, imageDerivative.getUrl()) ? R.string.using : R.string.use_now);
                    return;
                }
            }
            // Any pet that is not unlocked gets the unlock label.
            textView.setText(R.string.unlock_dialog);
        }
    }

    @Override
    public void onAdUnlock(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // The event bundle is flattened entry by entry into a string map and reported as a "click"
        // event. Any Throwable from reporting is swallowed, so the caller never sees an analytics
        // error.
        Bundle bundle = EventBundles.createEvent(code, "code", "ck_pet_dialog_rd_ad_uk", code);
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
    public void onBuy(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // This works the same way as onAdUnlock but uses the event name for buying with currency.
        Bundle bundle = EventBundles.createEvent(code, "code", "ck_pet_dialog_yuanqi_uk", code);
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
    public void logRewardedAdSuccess(Context context, FingerTask imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        String code = imageDerivative.getCode();
        Intrinsics.checkNotNullParameter(code, "code");
        // The event bundle is built from the code alone and is reported as a "success" event, not
        // a "click".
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
    public void applyImageDerivative(Activity activity, String petCode, FingerTask derivative, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(derivative, "imageDerivative");
        PetManager petManager = PetManager.INSTANCE;
        String backgroundColor = derivative.getTextColor();
        // A missing text color defaults to opaque black in ARGB form.
        ColorSpec imageStyle = new ColorSpec(derivative.getUrl(), derivative.getPreUrl(), backgroundColor == null ? "#FF000000" : backgroundColor);
        // petConfig stays null when the pet has no floating window, and the style is then saved
        // under petCode.
        PetConfig2 petConfig = null;
        FloatWindow petWindow = FloatWindowManager.INSTANCE.getHelper(petCode);
        if (petWindow != null) {
            petConfig = petWindow.getConfig();
        }
        // Pets with a showing window keep the style under their state's id.
        if (petConfig == null ? false : petConfig.isShow()) {
            Object obj = petManager.getPetConfigs().get(petCode);
            // A showing pet requires petConfigs to hold an entry for petCode; without one this
            // check fails.
            Intrinsics.checkNotNull(obj);
            PetConfig petState = (PetConfig) obj;
            // The style is saved under the state's pet id instead of petCode, and it is also set
            // on the in-memory state.
            AppPrefs.setPetColor(petState.getPetId(), imageStyle);
            petState.dialogStyle = imageStyle;
        } else {
            AppPrefs.setPetColor(petCode, imageStyle);
        }
        // The callback runs after the style is saved, in both branches.
        callback.invoke();
    }

    @Override
    public void onPurchaseSuccess(Context context, FingerTask imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        // The consumed object is "pet_dialog_" plus the code. For example, code "p1" gives
        // "pet_dialog_p1".
        MobclickAgent.onEvent(context, "consum_yuanqi", MapsKt.mapOf(new Pair<>("consum_object", Intrinsics.stringPlus("pet_dialog_", imageDerivative.getCode()))));
    }
}
