package app.reward;

import android.app.Activity;
import android.content.Context;
import android.view.View;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTAdSdk;

import java.util.List;

/**
 * An ad source of the Pangle (csj) platform, whose ads are of type T.
 */
public abstract class AdLoaderBase<T> extends BaseAdLoader {
    public final TTAdNative adNative;

    public AdLoaderBase(AdTypeInfo adType, ConverterHost.ConverterOptions pid) {
        super(adType, pid, true, true);
        this.adNative = TTAdSdk.getAdManager().createAdNative(AdSdk.sdkConfig.context);
    }

    public abstract void loadAd(AdLoadRequest request);

    public abstract boolean showDrawAd(Activity activity, ViewGroup container, String sid, T ad);

    @Override
    public void loadAd(Context context, AdLoadListener listener) {
        onLoadStart(listener);
        loadAd(request);
    }

    @Override
    @SuppressWarnings("unchecked")
    public boolean renderView(Activity activity, ViewGroup container, String sid, Object ad) {
        return showDrawAd(activity, container, sid, (T) ad);
    }

    public void onAdError(int code, String message) {
        onLoadError(code, message);
    }

    public void onAdsLoaded(List<T> loaded) {
        onLoaded(loaded);
    }

    /**
     * The ad's view is on screen: it counts as shown, and taps on it as clicks.
     */
    public void bindAdView(Activity activity, T ad, ViewGroup container, View adView, DrawAdCallback callback) {
        adView.setOnClickListener(callback);
        onShown(ad, false);
    }
}
