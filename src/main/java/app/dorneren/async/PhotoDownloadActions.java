package app.dorneren.async;

import app.reward.AppPrefs;
import app.reward.FingerTask;
import app.reward.PrefsEditor2;
import kotlin.jvm.functions.Function0;
import kotlin.Unit;
import android.app.Activity;
import android.content.Context;
import android.media.MediaScannerConnection;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.applovin.mediation.MaxAd;
import com.applovin.mediation.MaxError;
import com.applovin.mediation.ads.MaxInterstitialAd;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;

import java.io.File;
import java.util.HashMap;
import java.util.Map;
import kotlin.Pair;
import kotlin.collections.MapsKt;

/**
 * Avatar actions for the pet preview screen: ad gating, button text, analytics events and saving
 * the avatar to the photo gallery. Use the shared INSTANCE.
 */
public final class PhotoDownloadActions implements PhotoActionHandler {

    public static final PhotoDownloadActions INSTANCE = new PhotoDownloadActions();

    /**
     * Shows at most one interstitial every three minutes, and never for VIP users. onAdHidden runs
     * only after an ad is dismissed.
     */
    @Override
    public void showAd(boolean isVipUser, Activity activity, AdAttributeRegistry.AdType adType, Function0<Unit> onAdHidden) {
        if (isVipUser) return;
        if (System.currentTimeMillis() - AppPrefs.prefs.getLong("avatar_ad_time", 0L) <= 180000L) return;

        if (InterstitialManager.instance == null) {
            synchronized (InterstitialManager.class) {
                if (InterstitialManager.instance == null) {
                    InterstitialManager.instance = new InterstitialManager(null);
                }
            }
        }
        InterstitialManager manager = InterstitialManager.instance;
        if (manager == null) return;
        // Set before show or load so this attempt's events reach it; each end detaches it.
        manager.listener = new AdListenerBase() {
            @Override
            public void onAdLoaded(MaxAd ad) {
                manager.show("slidematerial");
            }

            @Override
            public void onAdHidden(MaxAd ad) {
                // The cooldown starts only when an ad was really shown and closed.
                PrefsEditor2.putLong(AppPrefs.prefs, "editor", "avatar_ad_time", System.currentTimeMillis());
                onAdHidden.invoke();
                manager.listener = null;
            }

            @Override
            public void onAdDisplayFailed(MaxAd ad, MaxError error) {
                manager.listener = null;
            }

            @Override
            public void onAdLoadFailed(String adUnitId, MaxError error) {
                manager.listener = null;
            }
        };
        if (manager.isReady()) {
            MaxInterstitialAd interstitialAd = manager.interstitialAd;
            if (interstitialAd != null) {
                try {
                    interstitialAd.showAd("slidematerial");
                } catch (Exception e) {
                    e.printStackTrace();
                }
            }
        } else {
            manager.load(activity);
        }
    }

    @Override
    public void onConfirmBuy(Context context, FingerTask item) {
        MobclickAgent.onEvent(context, "sw_pet_avatar_yuanqi_uk_dg",
                MapsKt.mapOf(new Pair<>("pet_type_id", item.getCode())));
    }

    /**
     * Type 1 without VIP always gets the VIP text. Without the pet the avatar can't be unlocked;
     * with it, an owned or free avatar can be saved and any other shows its price.
     */
    @Override
    public void updateButtonText(String petCode, TextView button, FingerTask item, boolean hasPet, boolean isVipUser, Function0<Unit> showPrice) {
        if (item.getVipFlag() == 1 && !isVipUser) {
            button.setText(R.string.vip_exclusive_avatar);
        } else if (hasPet) {
            if (item.isOwned() || item.isModeOne()) {
                button.setText(R.string.save);
            } else {
                showPrice.invoke();
            }
        } else {
            button.setText(R.string.unlock_avatar);
        }
    }

    @Override
    public void onAdUnlock(Context context, FingerTask item) {
        logClick(EventBundles.createEvent(item.getCode(), "code", "ck_pet_avatar_rd_ad_uk", item.getCode()), "click");
    }

    @Override
    public void onBuy(Context context, FingerTask item) {
        logClick(EventBundles.createEvent(item.getCode(), "code", "ck_pet_avatar_yuanqi_uk", item.getCode()), "click");
    }

    @Override
    public void logRewardedAdSuccess(Context context, FingerTask item) {
        logClick(EventBundles.create("pet_avatar_rd_ad_uk_ss", item.getCode()), "success");
    }

    /**
     * Analytics failures are swallowed so tracking never breaks the click flow.
     */
    private void logClick(Bundle bundle, String event) {
        Map<String, String> params = new HashMap<String, String>();
        for (String key : bundle.keySet()) {
            BundleMaps.copyEntry(bundle, key, params, key);
        }
        try {
            MobclickAgent.onEvent(App.getInstance(), event, params);
        } catch (Throwable th) {
        }
    }

    /**
     * Downloads the avatar and adds it to the photo gallery, then runs onComplete.
     */
    @Override
    public void applyImageDerivative(Activity activity, String petCode, FingerTask item, Function0<Unit> onComplete) {
        String url = item.getUrl();
        File parent;
        // The same folders as wallpapers: app pictures from API 29 (then copied into the media
        // store), a shared external folder below it.
        if (Build.VERSION.SDK_INT >= 29) {
            parent = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            if (parent == null) {
                parent = new File(App.getInstance().getFilesDir(), "avatars");
            }
        } else {
            parent = new File(new File(Environment.getExternalStorageDirectory(), "yqj"), "avatars");
        }
        parent.mkdirs();
        WallpaperFiles.download(url, new File(parent, WallpaperFiles.fileNameFor(url)), file -> {
            if (Build.VERSION.SDK_INT >= 29) {
                AppUtils.saveImageToGallery(AppUtils.INSTANCE, file, null, 2);
            } else {
                MediaScannerConnection.scanFile(App.getInstance(), new String[]{file.getAbsolutePath()}, null, null);
            }
            FragmentBindingKt.showToast(activity, R.string.save_avatar_success);
            onComplete.invoke();
            return Unit.INSTANCE;
        });
    }

    @Override
    public void onPurchaseSuccess(Context context, FingerTask item) {
        MobclickAgent.onEvent(context, "consum_yuanqi",
                MapsKt.mapOf(new Pair<>("consum_object", "pet_avatar_" + item.getCode())));
    }

    @Override
    public int getButtonBackground() {
        return R.drawable.button_bg_wallpaper_action;
    }
}
