/*
 * Singleton PhotoActionHandler for pet wallpapers: it gates and shows interstitial ads, sets the
 * action button text from VIP and ownership state, logs purchase and unlock analytics events, and
 * downloads a wallpaper before handing the file to WallpaperApplyCallback. The ad gate shares the
 * wallpaper_ad_time preference with WallpaperAdListener, which writes it when an ad is closed. It
 * also shares the InterstitialManager singleton, whose listener each showAd call replaces. The
 * handler keeps no state of its own besides INSTANCE.
 */
package app.dorneren.async;

import app.reward.AppPrefs;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.applovin.mediation.ads.MaxInterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import app.reward.FingerTask;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

public final class PetWallpaperActions implements PhotoActionHandler {

    public static final PetWallpaperActions INSTANCE = new PetWallpaperActions();

    @Override
    public void showAd(boolean isVipUser, Activity activity, AdAttributeRegistry.AdType adType, Function0<Unit> onAdHidden) {
        // On this return and the time-gate return below, onAdHidden is never invoked, so callers
        // must not rely on it to continue their flow.
        if (isVipUser) return;

        long last = AppPrefs.prefs.getLong("wallpaper_ad_time", 0L);
        long current = System.currentTimeMillis();
        // Ads are at least 180000 ms (three minutes) apart. The stored time defaults to 0, so the
        // first call passes. For example, a stored 1,000,000 blocks every call until current
        // exceeds 1,180,000.
        if ((current - last) <= 180000L) return;

        // Lazily create the shared interstitial manager.
        if (InterstitialManager.instance == null) {
            // Double-checked creation under the class lock, so concurrent first calls build only
            // one manager.
            synchronized (InterstitialManager.class) {
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager(null);
                }
            }
        }
        InterstitialManager manager = InterstitialManager.instance;
        if (manager != null) {
            // Each call installs a fresh listener, so only the most recent caller's onAdHidden
            // callback can run.
            manager.listener = new WallpaperAdListener(manager, onAdHidden);

            // A ready ad is shown at once. Otherwise load is started and
            // WallpaperAdListener.onAdLoaded shows the ad when it arrives.
            if (manager.isReady()) {
                MaxInterstitialAd interstitialAd = manager.interstitialAd;
                if (interstitialAd != null) {
                    try {
                        interstitialAd.showAd("slidematerial");
                    } catch (Exception e) {
                        // A failed show is only printed. The caller is not told.
                        e.printStackTrace();
                    }
                }
            } else {
                manager.load(activity);
            }
        }
    }

    @Override
    public void onConfirmBuy(Context context, FingerTask petType) {
        // The pet type's code is sent under pet_type_id with the confirm-purchase event.
        String id = petType.getCode();
        MobclickAgent.onEvent(context,
                "sw_pet_wper_yuanqi_uk_dg",
                MapsKt.mapOf(
                        new Pair<>("pet_type_id", id)));
    }

    /**
     * Type 1 without VIP always gets the VIP text, whatever the lock state.
     */
    @Override
    public void updateButtonText(String petCode, TextView button, FingerTask imageDerivative, boolean hasPet, boolean isVipUser, Function0<Unit> refreshUnlockPrice) {
        if (imageDerivative.getVipFlag() == 1 && !isVipUser) {
            button.setText(App.getInstance().getString(R.string.vip_exclusive_wallpaper));
        } else {
            // Without a pet, the purchase-needed text is shown whatever the ownership flags say.
            if (hasPet) {
                if (imageDerivative.isOwned() || imageDerivative.isModeOne()) {
                    button.setText(R.string.text_apply_wallpaper);
                } else {
                    // When the wallpaper is neither owned nor mode one, the button text is left to
                    // this callback, which shows the unlock price.
                    refreshUnlockPrice.invoke();
                }
            } else {
                button.setText(R.string.error_need_purchase_to_open_wallpaper);
            }
        }
    }

    @Override
    public void onAdUnlock(Context context, FingerTask imageDerivative) {
        String id = imageDerivative.getCode();
        // The event data is built as a Bundle and each entry is copied into a String map, since
        // the analytics call takes a map. Any failure in that call is swallowed, so unlocking goes
        // on.
        Bundle bundle = EventBundles.createEvent(id, "code", "ck_pet_wper_rd_ad_uk", id);
        Map<String, String> params = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        try {
            Map<String, String> copy = new HashMap<String, String>();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "click", params);
        } catch (Throwable th) {
        }
    }

    @Override
    public void onBuy(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        Bundle bundle = EventBundles.createEvent(code, "code", "ck_pet_wper_yuanqi_uk", code);
        Map<String, String> params = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        // Analytics failures are swallowed, as in onAdUnlock.
        try {
            HashMap<String, String> copy = new HashMap<String, String>();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "click", params);
        } catch (Throwable th) {
        }
    }

    @Override
    public void logRewardedAdSuccess(Context context, FingerTask imageDerivative) {
        String id = imageDerivative.getCode();
        Bundle bundle = EventBundles.create("pet_wper_rd_ad_uk_ss", id);
        Map<String, String> params = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        // Analytics failures are swallowed, as in onAdUnlock.
        try {
            HashMap<String, String> copy = new HashMap<String, String>();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "success", params);
        } catch (Throwable th) {
        }
    }

    @Override
    public void applyImageDerivative(Activity activity, String petCode, FingerTask imageDerivative, Function0<Unit> onComplete) {
        String url = imageDerivative.getUrl();
        File parent;
        // On Android 10 and above, the app-specific Pictures folder is used. Below that, a fixed
        // subfolder of public external storage is used.
        if (Build.VERSION.SDK_INT >= 29) {
            parent = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when external storage is unavailable, so the
            // wallpapers folder under internal files is used instead.
            if (parent == null) {
                parent = new File(App.getInstance().getFilesDir(), "wallpapers");
            }
            parent.mkdirs();
        } else {
            File externalStorage = Environment.getExternalStorageDirectory();
            parent = new File(externalStorage, "yqj");
            parent = new File(parent, "wallpapers");
            parent.mkdirs();
        }
        String filePath = parent.getAbsolutePath();
        // The download goes to parent/fileName, and WallpaperApplyCallback receives that File when
        // the download completes.
        String fileName = WallpaperFiles.fileNameFor(url);
        WallpaperFiles.download(url,
                new File(filePath, fileName),
                new WallpaperApplyCallback(petCode, activity));
    }

    @Override
    public void onPurchaseSuccess(Context context, FingerTask imageDerivative) {
        String id = imageDerivative.getCode();
        // For example, code "12" gives the consum_object value "pet_wallpaper_12".
        String consumObject = "pet_wallpaper_" + id;
        MobclickAgent.onEvent(context,
                "consum_yuanqi",
                MapsKt.mapOf(
                        new Pair<>("consum_object", consumObject)));
    }

    @Override
    public int getButtonBackground() {
        // A drawable resource id, used as the action button's background.
        return R.drawable.button_bg_wallpaper_action;
    }
}
