/*
 * Renders and loads Baidu native feed ads for the shared loader base. loadAd asks
 * BaiduNativeManager for feed ads, wraps each NativeResponse in an AdResponseWrapper and passes
 * the list to onLoaded, or reports failures through onLoadError. renderView takes one such wrapper
 * and inflates the feed layout. It fills images, text and either an app-info row or a brand name,
 * registers the root view with the SDK and puts it in the container. unbindAd drops the wrapper
 * from clickHandler and clears its response under the viewBindings lock.
 */
package app.reward;

import app.dorneren.async.ClickListenerAdapter;
import android.app.Activity;
import android.content.Context;
import android.graphics.Color;
import android.graphics.Typeface;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.TextView;

import com.baidu.mobads.sdk.api.BDMarketingTextView;
import com.baidu.mobads.sdk.api.BaiduNativeManager;
import com.baidu.mobads.sdk.api.NativeResponse;
import com.baidu.mobads.sdk.api.RequestParameters;
import com.milavia.ad.sdk.channel.model.baidu.CustomProgressButton;
import com.renretro.beautify.collection.pets.R;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Objects;

public class BaiduFeedAdLoader extends BaseAdLoader {
    /**
     * Keyed by view, with one attach-state listener per entry; unbindAd walks it while holding its
     * monitor.
     */
    public final HashMap<View, AttachStateListener> viewBindings;
    /**
     * Created with this loader in the constructor; unbindAd removes a wrapper from it when the ad
     * is released.
     */
    public final AdCallbackHolder<AdResponseWrapper, NativeResponse.AdInteractionListener> clickHandler;

    @Override
    public boolean renderView(Activity activity, ViewGroup container, String adId, Object adRaw) {
        // adRaw must be an AdResponseWrapper such as those loadAd produces; any other type fails
        // this cast.
        AdResponseWrapper wrapper = (AdResponseWrapper) adRaw;
        // onShowStart is reported before any view work, so it fires even if inflation or image
        // loading fails later.
        onShowStart(wrapper);
        NativeResponse nativeResponse = wrapper.response;
        final AdEventHandler listener = new AdEventHandler(this, wrapper);
        // Inflated without a parent, so the root's own layout attributes are not applied; the
        // container supplies default parameters in addView at the end.
        View inflate = LayoutInflater.from(activity).inflate(R.layout.fun_baidu_ad_feed, null);
        ImageView iconImage = (ImageView) inflate.findViewById(R.id.native_icon_image);
        GlideHelper.loadImage(activity, nativeResponse.getIconUrl(), iconImage);
        ImageView mainImage = (ImageView) inflate.findViewById(R.id.native_main_image);
        LinearLayout container2 = (LinearLayout) inflate.findViewById(R.id.ad_feed_container);
        // A non-empty main image URL wins, and the multi-picture list is used only when it is
        // empty. When both are missing, the main image view stays as inflated with nothing loaded.
        if (!TextUtils.isEmpty(nativeResponse.getImageUrl())) {
            GlideHelper.loadImage(activity, nativeResponse.getImageUrl(), mainImage);
        } else if (nativeResponse.getMultiPicUrls() != null && nativeResponse.getMultiPicUrls().size() > 0) {
            ImageView img1 = (ImageView) inflate.findViewById(R.id.ad_img1);
            ImageView img2 = (ImageView) inflate.findViewById(R.id.ad_img2);
            ImageView img3 = (ImageView) inflate.findViewById(R.id.ad_img3);
            mainImage.setVisibility(View.GONE);
            container2.setVisibility(View.VISIBLE);
            List<String> list = nativeResponse.getMultiPicUrls();
            // Thumbnail count follows list size: 1 shows img1, 2 shows img1 and img2, 3 or more
            // shows all three; for a list of 5 URLs only the first three are loaded.
            if (list.size() < 2) {
                inflate.findViewById(R.id.ad_img1).setVisibility(View.VISIBLE);
                GlideHelper.loadImage(activity, list.get(0), img1);
            } else {
                int i = list.size();
                img1.setVisibility(View.VISIBLE);
                img2.setVisibility(View.VISIBLE);
                if (i < 3) {
                    GlideHelper.loadImage(activity, list.get(0), img1);
                    GlideHelper.loadImage(activity, list.get(1), img2);
                } else {
                    img3.setVisibility(View.VISIBLE);
                    GlideHelper.loadImage(activity, list.get(0), img1);
                    GlideHelper.loadImage(activity, list.get(1), img2);
                    GlideHelper.loadImage(activity, list.get(2), img3);
                }
            }
        }
        TextView text = (TextView) inflate.findViewById(R.id.native_text);
        String dec = nativeResponse.getDesc();
        text.setText(dec);
        ImageView pendantImage = (ImageView) inflate.findViewById(R.id.native_marketing_pendant);
        GlideHelper.loadImage(activity, nativeResponse.getMarketingPendant(), pendantImage);
        BDMarketingTextView bdMarketingTextView = (BDMarketingTextView) inflate.findViewById(R.id.native_title);
        // Label size is fixed at 13sp and long titles are ellipsized at the end before the ad data
        // is set.
        bdMarketingTextView.setLabelFontSizeSp(13);
        bdMarketingTextView.setEllipsize(TextUtils.TruncateAt.END);
        bdMarketingTextView.setAdData(nativeResponse, nativeResponse.getTitle());
        CustomProgressButton nativeDownloadButton = null;
        // The app-info row is shown only for action type 2 when version, publisher, privacy link
        // and permission link are all non-empty; otherwise the plain brand name is shown and the
        // app-info container is hidden.
        if (nativeResponse.getAdActionType() == 2 && !TextUtils.isEmpty(nativeResponse.getAppVersion()) && !TextUtils.isEmpty(nativeResponse.getPublisher()) && !TextUtils.isEmpty(nativeResponse.getAppPrivacyLink()) && !TextUtils.isEmpty(nativeResponse.getAppPermissionLink())) {
            ((TextView) inflate.findViewById(R.id.app_name)).setText(nativeResponse.getBrandName());
            ((RelativeLayout) inflate.findViewById(R.id.app_download_container)).setVisibility(View.VISIBLE);
            ((TextView) inflate.findViewById(R.id.native_version)).setText(StringBuilders.of("版本 ").append(nativeResponse.getAppVersion()).toString());
            ((TextView) inflate.findViewById(R.id.native_publisher)).setText(nativeResponse.getPublisher());
            inflate.findViewById(R.id.native_privacy).setOnClickListener(new ClickListenerAdapter(nativeResponse, 0));
            inflate.findViewById(R.id.native_permission).setOnClickListener(new ActionClickListener(nativeResponse, 0));
            // Stays null outside this branch, which keeps the button out of the registered views
            // below.
            nativeDownloadButton = (CustomProgressButton) inflate.findViewById(R.id.native_download_button);
            Context context = inflate.getContext();
            nativeDownloadButton.o = nativeResponse;
            nativeDownloadButton.d(nativeResponse);
            nativeDownloadButton.setTextColor(Color.parseColor("#FFFFFF"));
            // Converts 12sp to pixels with rounding; with scaledDensity 3.0 this gives (int)(36.0
            // + 0.5) = 36.
            nativeDownloadButton.setTextSize((int) ((context.getResources().getDisplayMetrics().scaledDensity * 12.0f) + 0.5f));
            // Style value 3 is Typeface.BOLD_ITALIC.
            nativeDownloadButton.setTypeFace(Typeface.create(Typeface.MONOSPACE, 3));
            nativeDownloadButton.setForegroundColor(Color.parseColor("#3388FF"));
            nativeDownloadButton.setBackgroundColor(Color.parseColor("#D7E6FF"));
            View findViewById = inflate.findViewById(R.id.native_brand_name);
            // The separate brand-name view is hidden because the app_name view above already shows
            // getBrandName.
            findViewById.setVisibility(View.GONE);
        } else {
            TextView nativeBrandName = (TextView) inflate.findViewById(R.id.native_brand_name);
            nativeBrandName.setText(nativeResponse.getBrandName());
            inflate.findViewById(R.id.app_download_container).setVisibility(View.GONE);
            nativeBrandName.setVisibility(View.VISIBLE);
        }
        ImageView nativeAdLogo = (ImageView) inflate.findViewById(R.id.native_adlogo);
        GlideHelper.loadImage(activity, nativeResponse.getAdLogoUrl(), nativeAdLogo);
        inflate.findViewById(R.id.native_adlogo).setOnClickListener(new ClickDispatcher(nativeResponse, 0));
        ImageView nativeBaiduLogo = (ImageView) inflate.findViewById(R.id.native_baidulogo);
        GlideHelper.loadImage(activity, nativeResponse.getBaiduLogoUrl(), nativeBaiduLogo);
        inflate.findViewById(R.id.native_baidulogo).setOnClickListener(new ClickDispatcher(nativeResponse, 0));
        // The whole inflated root is the clickable area; the download button, when present, goes
        // in the second list passed to the SDK.
        ArrayList<View> adClickViews = new ArrayList<>();
        ArrayList<View> adLableViews = new ArrayList<>();
        adClickViews.add(inflate);
        if (nativeDownloadButton != null) {
            adLableViews.add(nativeDownloadButton);
        }
        // Interaction callbacks go to a BaiduInteractionListener built from this wrapper's
        // AdEventHandler, the button (possibly null) and the response.
        nativeResponse.registerViewForInteraction(inflate, adClickViews, adLableViews, new BaiduInteractionListener(listener, nativeDownloadButton, nativeResponse));

        // Clearing first leaves only this ad in the container, replacing any earlier content; the
        // method always reports success.
        container.removeAllViews();
        container.addView(inflate);
        return true;
    }

    @Override
    public void unbindAd(Object adRaw) {
        AdResponseWrapper wrapper = (AdResponseWrapper) adRaw;
        // A null wrapper is ignored entirely.
        if (wrapper != null) {
            this.clickHandler.remove(wrapper);
            synchronized (this.viewBindings) {
                for (Map.Entry<View, AttachStateListener> me : this.viewBindings.entrySet()) {
                    View view = me.getKey();
                    Objects.requireNonNull(me.getValue());
                    if (wrapper.response == null) {
                        throw null;
                    }
                }
                // The response is cleared inside the lock, after the bindings are walked, so the
                // wrapper no longer references the SDK object.
                wrapper.response = null;
            }
        }
    }

    @Override
    public void loadAd(Context context, AdLoadListener loadCallback) {
        // The callback is registered before the request, so the SDK callbacks below can report
        // through onLoaded and onLoadError.
        onLoadStart(loadCallback);
        RequestParameters.Builder builder = new RequestParameters.Builder();
        builder.downloadAppConfirmPolicy(1);
        RequestParameters build = builder.build();
        // The application context keeps the manager from holding the caller's context; pid.id
        // comes from the base class.
        BaiduNativeManager loader = new BaiduNativeManager(context.getApplicationContext(), pid.id);
        loader.loadFeedAd(build, new BaiduNativeManager.FeedAdListener() {
            @Override
            public void onLpClosed() {
            }

            @Override
            public void onNativeFail(int i, String s) {
                // Both failure callbacks forward the SDK's code and message unchanged.
                BaiduFeedAdLoader.this.onLoadError(i, s);
            }

            @Override
            public void onNativeLoad(List<NativeResponse> list) {
                // A null or empty result is reported as NoFill with code 0 rather than passed on
                // as an empty list.
                if (list == null || list.isEmpty()) {
                    BaiduFeedAdLoader.this.onLoadError(0, "NoFill");
                    return;
                }
                // Wrappers keep the SDK's order, and onLoaded is called once with the whole batch.
                List<AdResponseWrapper> respWrapperList = new ArrayList<>();
                for (NativeResponse response : list) {
                    respWrapperList.add(new AdResponseWrapper(response));
                }
                BaiduFeedAdLoader.this.onLoaded(respWrapperList);
            }

            @Override
            public void onNoAd(int i, String s) {
                BaiduFeedAdLoader.this.onLoadError(i, s);
            }

            @Override
            public void onVideoDownloadFailed() {
            }

            @Override
            public void onVideoDownloadSuccess() {
            }
        });
    }

    public BaiduFeedAdLoader(ConverterHost.ConverterOptions options) {
        // The base receives AdTypeInfo.of(options, 5) and two true flags; the two fields below are
        // assigned only after super returns.
        super(AdTypeInfo.of(options, 5), options, true, true);
        this.viewBindings = new HashMap<>();
        this.clickHandler = new AdCallbackHolder<>(this);
    }

    @Override
    public AdSourceProvider createAdapter(ConverterHost.ConverterOptions options) {
        return new FeedAdAdapter(options);
    }

    /**
     * Value type of viewBindings; both callbacks do nothing.
     */
    public class AttachStateListener implements View.OnAttachStateChangeListener {
        @Override
        public void onViewAttachedToWindow(View view) {
        }

        @Override
        public void onViewDetachedFromWindow(View view) {
        }
    }
}
