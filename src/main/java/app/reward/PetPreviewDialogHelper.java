/*
 * Implements the pet preview dialog's actions. Five methods only log MobclickAgent analytics
 * events keyed by the pet's code. One method sets the dialog button text from the pet's VIP and
 * unlock state, and another saves the chosen pet color before running its callback. Another method
 * starts a preview ad load for non-VIP users only when more than three minutes have passed since
 * the last show recorded under dialog_ad_time, a value that PreviewAdListener writes.
 */
package app.reward;

import android.app.Activity;
import android.content.Context;
import android.os.Bundle;
import android.widget.TextView;

import com.base.compact.ad.AdPosition;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.util.HashMap;
import kotlin.Pair;
import kotlin.Unit;
import kotlin.collections.MapsKt;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;

public final class PetPreviewDialogHelper implements PetAdActions {
    public static final PetPreviewDialogHelper INSTANCE = new PetPreviewDialogHelper();

    @Override
    public void showRewardAd(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // The pet's code is sent as pet_type_id with the event.
        MobclickAgent.onEvent(context, "sw_pet_dialog_yuanqi_uk_dg", MapsKt.mapOf(new Pair<>("pet_type_id", code)));
    }

    @Override
    public void showBannerAd(String petCode, TextView back, FingerTask imageDerivative, boolean vip,
                             boolean reward, Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        // A pet of VIP type 1 without a reward shows the VIP-exclusive text whatever the vip flag
        // is. Otherwise, a VIP user sees the using or use_now text for an unlocked or free pet,
        // and the callback runs instead for a locked one. A non-VIP user sees the unlock text.
        if (imageDerivative.getVipType() == 1 && !reward) {
            back.setText(App.getInstance().getString(R.string.vip_exclusive_dialog));
        } else if (vip) {
            if (imageDerivative.isUnlocked() || imageDerivative.isFree()) {
                back.setText(PetRepository.INSTANCE.isInUse(petCode, imageDerivative.getImageId()) ? R.string.using : R.string.use_now);
            } else {
                callBack.invoke();
            }
        } else {
            back.setText(R.string.unlock_dialog);
        }
    }

    @Override
    public void showSplashAd(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // The bundle is flattened into a string map one key at a time and logged as a click event;
        // any error while logging is swallowed.
        Bundle bundle = ClickEventBundles.create(code, "code", "ck_pet_dialog_rd_ad_uk", code);
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            StringUtil2.copyBundleValue(bundle, key, map, key);
        }
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "click", map);
        } catch (Throwable e) {
        }
    }

    @Override
    public void showNativeAd(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // Same flattening as showSplashAd, but with ck_pet_dialog_yuanqi_uk as the event value.
        Bundle bundle = ClickEventBundles.create(code, "code", "ck_pet_dialog_yuanqi_uk", code);
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            StringUtil2.copyBundleValue(bundle, key, map, key);
        }
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "click", map);
        } catch (Throwable e) {
        }
    }


    @Override
    public void showFullScreenAd(Context context, FingerTask imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        String code = imageDerivative.getCode();
        Intrinsics.checkNotNullParameter(code, "code");
        // Logged under the success event rather than click.
        Bundle bundle = SuccessEventBundles.create("pet_dialog_rd_ad_uk_ss", code);
        HashMap<String, String> map = new HashMap<>();
        for (String key : bundle.keySet()) {
            StringUtil2.copyBundleValue(bundle, key, map, key);
        }
        try {
            new HashMap<>().putAll(map);
            MobclickAgent.onEvent(App.getInstance(), "success", map);
        } catch (Throwable e) {
        }
    }

    @Override
    public void showAdFromActivity(Activity activity, String petCode, FingerTask imageDerivative,
                                   Function0<Unit> callBack) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        PetRepository petRepository = PetRepository.INSTANCE;
        String color;
        // A missing background color falls back to opaque black, #FF000000.
        ColorSpec petStyle = new ColorSpec(imageDerivative.getImageId(), imageDerivative.getImageType(), (color = imageDerivative.getBackgroundColor()) == null ? "#FF000000" : color);
        PetEntryInfo info = null;
        PetEntryRegistry registry = PetEntryRegistry.INSTANCE;
        PetEntry entry = PetEntryRegistry.findEntry(petCode);
        if (entry != null) {
            info = entry.value;
        }
        // For a pet whose registry entry is VIP-only, the color is stored under the petId from
        // PetRepository.petMap and also kept as that config's dialogStyle. A pet with no entry, or
        // with a non-VIP entry, stores it under petCode. checkNotNull throws if petMap holds no
        // config for petCode.
        if (info == null ? false : info.vipOnly) {
            Object obj = PetRepository.petMap.get(petCode);
            Intrinsics.checkNotNull(obj);
            PetConfig orDefault = (PetConfig) obj;
            AppPrefs.setPetColor(orDefault.petId, petStyle);
            orDefault.dialogStyle = petStyle;
        } else {
            AppPrefs.setPetColor(petCode, petStyle);
        }
        // The callback runs in both branches, after the color has been saved.
        callBack.invoke();
    }

    @Override
    public void showAdWithCallback(boolean isVip, Activity activity, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // For VIP users, or within 180000 ms of the last recorded show, no ad loads and callback
        // never runs. For example, a show 100 s ago leaves a 100000 ms gap, below the limit.
        if (!isVip) {
            long currentTimeMillis = System.currentTimeMillis();
            if (currentTimeMillis - AppPrefs.prefs.getLong("dialog_ad_time", 0L) > 180000) {
                AdLoader loader = AdLoader.create(activity, AdPosition.PREVIEW.getSid(), "dialog_pre_ad");
                // The callback runs only when the ad is shown, through PreviewAdListener, which
                // also refreshes dialog_ad_time.
                loader.listener = new PreviewAdListener(callback);
                loader.start();
            }
        }
    }

    @Override
    public void showInsertAd(Context context, FingerTask imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        // The code is prefixed with pet_dialog_, so code 12 gives pet_dialog_12.
        String consumObject = Intrinsics.stringPlus("pet_dialog_", imageDerivative.getCode());
        MobclickAgent.onEvent(context, "consum_yuanqi", MapsKt.mapOf(new Pair<>("consum_object", consumObject)));
    }

    @Override
    public int getAdType() {
        // Returns a drawable resource id.
        return R.drawable.button_bg_wallpaper_action;
    }
}
