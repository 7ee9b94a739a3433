/*
 * Singleton PetAdActions for wallpaper items. Most of its methods only record analytics events
 * keyed by the item's code. showBannerAd picks the action button's text from the item's VIP,
 * ownership and mode flags. showAdFromActivity downloads the image into a wallpaper folder and
 * hands the file to WallpaperSetter. showAdWithCallback loads a preview ad, throttled by the
 * timestamp that WallpaperAdCallback writes when that ad is shown.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.content.Context;
import android.os.Build;
import android.os.Bundle;
import android.os.Environment;
import android.widget.TextView;

import com.base.compact.ad.AdPosition;
import com.umeng.analytics.MobclickAgent;
import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.main.pets.category.details.preview.PhotoPreviewActivity$PriceSpanUpdater;

import java.io.File;
import java.util.HashMap;
import kotlin.jvm.functions.Function0;

public final class WallpaperActionHandler implements PetAdActions {
    
    public static final WallpaperActionHandler INSTANCE = new WallpaperActionHandler();
    
    @Override
    public void showRewardAd(Context context, FingerTask imageDerivative) {
        // Logs one event with the item's code under pet_type_id; nothing is displayed.
        String code = imageDerivative.getCode();
        HashMap params = new HashMap();
        params.put("pet_type_id", code);
        MobclickAgent.onEvent(context, "sw_pet_wper_yuanqi_uk_dg", params);
    }
    
    @Override
    public void showBannerAd(String petCode, TextView textView, FingerTask imageDerivative, boolean adVisible,
                              boolean most, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        // The checks run in order: a VIP item gets the VIP text unless most is true; otherwise,
        // with adVisible, owned or mode-one items get the apply text and the rest run the
        // callback; without adVisible, the purchase-required text is set.
        if (imageDerivative.getVipFlag() == 1 && !most) {
            textView.setText(App.getInstance().getString(R.string.vip_exclusive_wallpaper));
        } else if (adVisible) {
            // The callback is cast to PhotoPreviewActivity$PriceSpanUpdater, so any other
            // Function0 reaching the else branch throws ClassCastException.
            if (imageDerivative.isOwned() || imageDerivative.isModeOne()) {
                textView.setText(R.string.text_apply_wallpaper);
            } else {
                ((PhotoPreviewActivity$PriceSpanUpdater) callback).invoke();
            }
        } else {
            textView.setText(R.string.error_need_purchase_to_open_wallpaper);
        }
    }
    
    @Override
    public void showSplashAd(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // Each bundle entry is copied into a plain map for the logging call; any Throwable from
        // logging is swallowed, so tracking cannot interrupt the caller.
        Bundle bundle = EventBundles.create(code, "code", "ck_pet_wper_rd_ad_uk", code);
        HashMap params = new HashMap();
        for (String key : bundle.keySet()) {
            StringUtil2.copyBundleValue(bundle, key, params, key);
        }
        try {
            HashMap copy = new HashMap();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "click", params);
        } catch (Throwable unused) {
        }
    }
    
    @Override
    public void showNativeAd(Context context, FingerTask imageDerivative) {
        String code = imageDerivative.getCode();
        // Same flow as showSplashAd, differing only in the event label placed in the bundle.
        Bundle bundle = EventBundles.create(code, "code", "ck_pet_wper_yuanqi_uk", code);
        HashMap params = new HashMap();
        for (String key : bundle.keySet()) {
            StringUtil2.copyBundleValue(bundle, key, params, key);
        }
        try {
            HashMap copy = new HashMap();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "click", params);
        } catch (Throwable unused) {
        }
    }
    
    @Override
    public void showFullScreenAd(Context context, FingerTask imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        String code = imageDerivative.getCode();
        Intrinsics.checkNotNullParameter(code, "code");
        // Same copy-and-log flow, but the bundle comes from BundleFactory and the event is named
        // success instead of click.
        Bundle bundle = BundleFactory.create("pet_wper_rd_ad_uk_ss", code);
        HashMap params = new HashMap();
        for (String key : bundle.keySet()) {
            StringUtil2.copyBundleValue(bundle, key, params, key);
        }
        try {
            HashMap copy = new HashMap();
            copy.putAll(params);
            MobclickAgent.onEvent(App.getInstance(), "success", params);
        } catch (Throwable unused) {
        }
    }
    
    @Override
    public void showAdFromActivity(Activity activity, String petCode, FingerTask imageDerivative, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        Intrinsics.checkNotNullParameter(petCode, "petCode");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        String url = imageDerivative.getUrl();
        File file;
        String parentPath;
        // Below API 29 the image goes to a folder on shared external storage; from 29 on, it goes
        // to the app's own Pictures directory.
        if (Build.VERSION.SDK_INT < 29) {
            File root = new File(Environment.getExternalStorageDirectory(), "yqj");
            file = new File(root, "wallpapers");
            file.mkdirs();
            parentPath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(parentPath, "parent.absolutePath");
        } else {
            file = App.getInstance().getExternalFilesDir(Environment.DIRECTORY_PICTURES);
            // getExternalFilesDir returns null when external storage is unavailable, so the
            // internal files/wallpapers folder is used instead.
            if (file == null) {
                file = new File(App.getInstance().getFilesDir(), "wallpapers");
            }
            file.mkdirs();
            parentPath = file.getAbsolutePath();
            Intrinsics.checkNotNullExpressionValue(parentPath, "parent.absolutePath");
        }
        String fileName = CommonUtils.hashUrlFileName(url);
        // WallpaperSetter is the function given the target file; it applies the file as wallpaper
        // and logs the event with petCode.
        ImageLoader.download(url, new File(parentPath, fileName), new WallpaperSetter(petCode, activity));
    }
    
    @Override
    public void showAdWithCallback(boolean show, Activity activity, Function0<Unit> callback) {
        Intrinsics.checkNotNullParameter(activity, "activity");
        // An ad loads only when show is false and more than 180000 ms (3 minutes) have passed
        // since wallpaper_ad_time; with nothing stored, the default of 0 lets the first call
        // through. If the ad was last shown at T and this is called at T+120000, nothing loads.
        if (!show && System.currentTimeMillis() - AppPrefs.prefs.getLong("wallpaper_ad_time", 0L) > 180000L) {
            AdLoader adLoader = AdLoader.create(activity, AdPosition.PREVIEW.getSid(), "wallpaper_pre_ad");
            // The listener is attached before load(); its onAdShow saves the new time and runs
            // callback.
            adLoader.listener = new WallpaperAdCallback(callback);
            adLoader.load();
        }
    }
    
    @Override
    public void showInsertAd(Context context, FingerTask imageDerivative) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(imageDerivative, "imageDerivative");
        // stringPlus appends the code to the prefix, so a null code yields pet_wallpaper_null.
        String consumeObject = Intrinsics.stringPlus("pet_wallpaper_", imageDerivative.getCode());
        HashMap params = new HashMap();
        params.put("consum_object", consumeObject);
        MobclickAgent.onEvent(context, "consum_yuanqi", params);
    }
    
    @Override
    public int getAdType() {
        return R.drawable.button_bg_wallpaper_action;
    }
}
