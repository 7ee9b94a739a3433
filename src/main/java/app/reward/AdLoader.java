package app.reward;

import android.app.Activity;
import android.content.Context;

import kotlin.jvm.internal.Intrinsics;

/**
 * One ad request for a slot (sid), tagged for reports with reportTag. load() fetches the ad and
 * shows it once it arrives; show() shows an ad that is already loaded. Every outcome reaches
 * listener.
 */
public final class AdLoader {
    public final Context host;
    public final String sid;
    public final String reportTag;
    public AdListener listener;
    /**
     * The view that hosts a banner, native or splash ad; full-screen ads need none.
     */
    public AdRefreshContract adContainer;
    public boolean reuseView = true;
    public int adHeight;
    public int adCount = 1;
    /**
     * Bit 0 keeps the container from being told the ids before a show.
     */
    public int flags;
    /**
     * A preload keeps the loaded ad for a later show instead of showing it.
     */
    public boolean preloadOnly;
    /**
     * Told when the news feed lets go of its ad slots; set by a host that follows them, which
     * this app has none of.
     */
    public static AdEventListener eventListener;

    public AdLoader(Context host, String sid, String reportTag) {
        this.host = host;
        this.sid = sid;
        this.reportTag = reportTag;
    }

    public static AdLoader create(Context context, String sid, String reportTag) {
        Intrinsics.checkNotNullParameter(context, "context");
        Intrinsics.checkNotNullParameter(sid, "sid");
        return new AdLoader(context, sid, reportTag);
    }

    /**
     * A request for a news feed slot, whose slot id AdHooks.describe gives.
     */
    public static AdLoader create(Context context, AdPosition2 position, String reportTag) {
        return create(context, AdHooks.describe(position), reportTag);
    }

    public final Activity getActivity() {
        return host instanceof Activity ? (Activity) host : null;
    }

    public final void load() {
        if (!AdSdk.initialized) {
            // Without an initialised SDK there is nothing to load from; this counts as a failed
            // load.
            AdLogger.warn("AdLoader", "load " + sid + ": ad sdk not initialized");
            notifyError(new AdError(-1, "ad sdk not initialized"));
            return;
        }
        ((AdSdkManager) AdSdk.getManager()).loadAd(host, sid, adCount, new AdLoadListener() {
            @Override
            public void onLoaded() {
                if (!preloadOnly) {
                    AdShowManager.showAd(AdLoader.this, false);
                }
            }

            @Override
            public void onError(int code, String message) {
                AdLogger.warn("AdLoader", "load " + sid + " failed: " + code + " " + message);
                notifyError(new AdError(code, message));
            }
        });
    }

    public final void show() {
        if (!AdSdk.initialized || getActivity() == null) {
            if (listener != null) {
                listener.onAdFailed(sid);
            }
            return;
        }
        AdShowManager.showAd(this, true);
    }

    public final void notifyError(AdError error) {
        AdShowManager.cache.put(sid, error);
        if (listener != null) {
            listener.onAdError(error);
        }
    }
}
