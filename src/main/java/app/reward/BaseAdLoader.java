package app.reward;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import java.util.Collections;
import java.util.LinkedList;
import java.util.List;

/**
 * One ad source (pid) of a slot: the subclass asks its platform's SDK for ads, this class keeps
 * the loaded ones and tells the listener of the load, and later of the show, what happened.
 */
public abstract class BaseAdLoader implements AdSdkLoader {
    public final AdTypeInfo adType;
    public final ConverterHost.ConverterOptions pid;
    /**
     * Reads the ad behind each shown SDK object for reports.
     */
    public final AdSourceProvider adSource;
    /**
     * Loaded ads not shown yet, oldest first.
     */
    public final LinkedList<Object> ads = new LinkedList<>();
    public Object shownAd;
    public AdLoadRequest request;
    public AdLoadListener loadListener;
    public String showSid;
    public AdListener showListener;

    /**
     * The two flags tell the SDK's own reports whether the source's ads are native ones that the
     * app lays out; this app keeps no such report.
     */
    public BaseAdLoader(AdTypeInfo adType, ConverterHost.ConverterOptions pid, boolean isNative, boolean appRendered) {
        this.adType = adType;
        this.pid = pid;
        this.adSource = createAdapter(pid);
    }

    /**
     * Sources without a reader of their own give no ad details.
     */
    public AdSourceProvider createAdapter(ConverterHost.ConverterOptions pid) {
        return CommonUtils.INSTANCE;
    }

    public abstract void loadAd(Context context, AdLoadListener listener);

    public abstract boolean renderView(Activity activity, ViewGroup container, String sid, Object ad);

    @Override
    public void load(Context context, AdLoadRequest request, AdLoadListener listener) {
        this.request = request;
        loadAd(context, listener);
    }

    public void onLoadStart(AdLoadListener listener) {
        loadListener = listener;
        AdLogger.info("AdLoader", "load " + request.sid + " from " + adType + " " + pid.id);
    }

    public void onLoadError(int code, String message) {
        AdLogger.warn("AdLoader", "load " + request.sid + " from " + adType + " failed: " + code + " " + message);
        if (loadListener != null) {
            loadListener.onError(code, message);
        }
    }

    /**
     * The same, under the name the banner and native loaders call it by.
     */
    public void notifyLoadFailed(int code, String message) {
        onLoadError(code, message);
    }

    public void onLoaded(List<?> loaded) {
        ads.addAll(loaded);
        if (loadListener != null) {
            loadListener.onLoaded();
        }
    }

    /**
     * One loaded ad, for the platforms that deliver one per load.
     */
    public void notifyLoaded(Object ad) {
        onLoaded(Collections.singletonList(ad));
    }

    public boolean isAdReady(Object ad) {
        return true;
    }

    @Override
    public boolean isReady() {
        Object ad = ads.peek();
        return ad != null && isAdReady(ad);
    }

    /**
     * Shows the oldest loaded ad in container; false when none is loaded or it could not be laid
     * out.
     */
    @Override
    public <T extends ViewGroup> boolean show(Activity activity, T container, String sid, AdListener listener) {
        Object ad = ads.poll();
        if (ad == null) {
            return false;
        }
        shownAd = ad;
        showSid = sid;
        showListener = listener;
        return renderView(activity, container, sid, ad);
    }

    public void onShowStart(Object ad) {
        adSource.bind(ad, showSid, System.currentTimeMillis());
    }

    /**
     * repeated is true for every show or click of the same ad after the first.
     */
    public void onShown(Object ad, boolean repeated) {
        if (!repeated && showListener != null) {
            showListener.onAdShow();
        }
    }

    public void onClicked(Object ad, boolean repeated) {
        if (showListener != null) {
            showListener.onAdClick(showSid);
        }
    }

    public void onExposureFailed(Object ad, int code, String message) {
        if (showListener != null) {
            showListener.onAdFailed(message);
        }
    }

    public void onClosed(Object ad) {
        if (showListener != null) {
            showListener.onAdClose();
        }
    }

    /**
     * Frees the platform's resources of one ad.
     */
    public void unbindAd(Object ad) {
    }

    @Override
    public void destroy() {
        if (shownAd != null) {
            ads.add(shownAd);
            shownAd = null;
        }
        for (Object ad : ads) {
            adSource.release(ad);
            unbindAd(ad);
        }
        ads.clear();
    }

    @Override
    public void release() {
        destroy();
        loadListener = null;
        showListener = null;
    }
}
