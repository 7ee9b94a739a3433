/*
 * Loads draw-feed video ads from the CSJ SDK and shows one inside a container. loadAd builds an ad
 * slot from the loader's pid, and the listener either reports an error or wraps each returned ad
 * and hands the list to onAdsLoaded. showDrawAd inflates the native draw view, replaces the
 * container's content with it, gives it the wrapped feed ad, and binds it with a DrawAdCallback.
 */
package app.reward;

import kotlin.ranges.RangesKt;
import android.app.Activity;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import com.bytedance.sdk.openadsdk.AdSlot;
import com.bytedance.sdk.openadsdk.TTAdNative;
import com.bytedance.sdk.openadsdk.TTDrawFeedAd;
import com.bytedance.sdk.openadsdk.TTFeedAd;
import com.milavia.ad.sdk.channel.model.csj.CSJDrawVideoNativeView;
import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

public class CsjDrawAdLoader extends AdLoaderBase<DrawAdWrapper> {

    public CsjDrawAdLoader(ConverterHost.ConverterOptions options) {
        super(AdTypeInfo.of(options, 7), options);
    }

    @Override
    public boolean showDrawAd(Activity activity, ViewGroup container, String pageId, DrawAdWrapper adWrapper) {
        // Reported before inflation, so the start of the show is recorded even if a later step
        // throws.
        onShowStart(adWrapper);
        CSJDrawVideoNativeView adView = (CSJDrawVideoNativeView) LayoutInflater.from(activity)
                .inflate(R.layout.fun_csj_ad_draw_video_native, container, false);
        // Clearing the container first keeps only one ad view in it when showDrawAd is called
        // again on the same container.
        container.removeAllViews();
        container.addView(adView);
        adView.a(adWrapper.feedAd);
        bindAdView(activity, adWrapper, container, adView, new DrawAdCallback(this, adWrapper));
        return true;
    }

    @Override
    public void loadAd(final AdLoadRequest request) {
        Objects.requireNonNull(request);
        AdSlot adSlot = new AdSlot.Builder()
                .setCodeId(pid.id)
                .setAdCount(RangesKt.coerceIn(0, 1, 3))
                .build();
        adNative.loadDrawFeedAd(adSlot, new TTAdNative.DrawFeedAdListener() {
            @Override
            public void onError(int code, String msg) {
                ErrorLogger.e("CSJDrawNative onError code: " + code + ", message: " + msg);
                CsjDrawAdLoader.this.onAdError(code, msg);
            }

            @Override
            public void onDrawFeedAdLoad(List<TTDrawFeedAd> adList) {
                ErrorLogger.trace();
                // A null or empty list is reported as an error with code 0 and the message NoFill,
                // so callers get the same error path as an SDK failure.
                if (adList == null || adList.isEmpty()) {
                    ErrorLogger.e("onFeedAdLoad error: adList is null or empty");
                    CsjDrawAdLoader.this.onAdError(0, "NoFill");
                    return;
                }
                ArrayList<DrawAdWrapper> ads = new ArrayList<>();
                // Each TTDrawFeedAd is wrapped in order, so the wrappers keep the SDK's ordering.
                for (TTFeedAd adItem : adList) {
                    ads.add(new DrawAdWrapper(adItem));
                }
                CsjDrawAdLoader.this.onAdsLoaded(ads);
            }
        });
    }
}
