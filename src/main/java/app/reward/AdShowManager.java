/*
 * Decides whether an ad slot, named by a sid string, may be shown, and shows or releases it
 * through the manager from AdSdk.getManager(). canShowAd checks SDK startup, the slot's config,
 * the network and a delay counted from first launch. isAdReady and showAd use the high-price form
 * of the sid when HighPriceSids marks it and the manager reports that form ready, and fall back to
 * the plain sid otherwise. releaseSid clears the pending marker for a sid before it destroys the
 * ad.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.app.Activity;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.HashMap;
import java.util.HashSet;

import org.json.JSONException;
import org.json.JSONObject;

public class AdShowManager {
    public static HashMap<String, AdError> cache = new HashMap();

    /**
     * Checks stop at the first failure. An SDK that is not started reports a no_init event and
     * returns false. Next the config must be enabled; when it is null it is looked up from sid and
     * reportTag. Then the network must be up, and then the delay must have passed. Example:
     * delayHours 2 needs 7,200,000 ms since first_launch_time, and with no stored time the default
     * 0 lets the delay pass at once.
     */
    public static boolean canShowAd(String sid, String reportTag, @Nullable AdConfig2 config) {
        if (!AdSdk.initialized) {
            try {
                JSONObject jSONObject = new JSONObject();
                jSONObject.put("isPreload", sid);
                jSONObject.put("sid", sid);
                jSONObject.put("reportTag", reportTag);
                EventReporter.report("no_init", jSONObject);
            } catch (JSONException unused) {
            }
            return false;
        }
        if (config == null) {
            config = AdHooks.resolveSid(sid, reportTag);
        }
        if (!config.enabled) {
            return false;
        }
        if (!NetworkUtils.isAvailable(AppLogger.appContext())) {
            return false;
        }
        // Ads are held back until the configured number of hours after the first launch.
        return System.currentTimeMillis() - AdStatsStore.prefs.getLong("first_launch_time", 0L) >= config.delayHours * 1000 * 60 * 60;
    }

    /**
     * The sid leaves the pending set even when the SDK is not started, but then nothing is
     * destroyed. For a high-price slot, the high-price sid becomes the one destroyed only if its
     * marker key (that sid plus _h_p_s) is still pending, and the marker is removed as well.
     * Exceptions from destroyAd are swallowed.
     */
    public static void releaseSid(String sid) {
        HashSet<String> requestedSids = EventTracker.requestedSids;
        Intrinsics.checkNotNullParameter(sid, "sid");
        HashSet<String> pendingSids = EventTracker.pendingSids;
        pendingSids.remove(sid);
        if (!AdSdk.initialized) {
            return;
        }
        if (HighPriceSids.isNativeHighPrice(sid) || HighPriceSids.isFullHighPrice(sid)) {
            String highPriceSid = HighPriceSids.toHighPriceSid(sid);
            String highPriceKey = highPriceSid + "_h_p_s";
            Intrinsics.checkNotNullParameter(highPriceKey, "sid");
            if (pendingSids.contains(highPriceKey)) {
                pendingSids.remove(highPriceKey);
                sid = highPriceSid;
            }
        }
        try {
            ((AdSdkManager) AdSdk.getManager()).destroyAd(sid);
        } catch (Exception e) {
        }
    }

    /**
     * A ready high-price form makes the slot ready without running canShowAd. Otherwise the plain
     * sid must pass canShowAd and be ready in the manager.
     */
    public static boolean isAdReady(@NonNull String sid, @Nullable String reportTag) {
        boolean ready;
        if (HighPriceSids.isNativeHighPrice(sid)) {
            String highPriceSid = HighPriceSids.toHighPriceSid(sid);
            ready = ((AdSdkManager) AdSdk.getManager()).isAdReady(highPriceSid);
        } else if (HighPriceSids.isFullHighPrice(sid)) {
            String highPriceSid = HighPriceSids.toHighPriceSid(sid);
            ready = ((AdSdkManager) AdSdk.getManager()).isAdReady(highPriceSid);
            AdLogger.info("ADHighPriceTask",  "ADHighPriceTask  ready: "+ready + ", getFullHighPriceAdShowCount: " + AdStatsStore.prefs.getInt("p_k_fhpa_s_c", 0));
        } else {
            ready = false;
        }
        return ready || (canShowAd(sid, reportTag, null) && ((AdSdkManager) AdSdk.getManager()).isAdReady(sid));
    }

    /**
     * The high-price form is shown only when the manager reports it ready; otherwise the loader's
     * sid is used. Nothing is shown if the host activity is finishing or destroyed, or if the
     * chosen sid is not ready. loader.host is cast to Activity directly, and SDK exceptions during
     * the show are swallowed.
     */
    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public static void showAd(AdLoader loader, boolean showFlag) {
        Activity activity = (Activity) loader.host;
        AdRefreshContract provider = loader.adContainer;
        String sid = loader.sid;
        String reportTag = loader.reportTag;
        String showSid;
        if (HighPriceSids.isNativeHighPrice(sid)) {
            showSid = HighPriceSids.toHighPriceSid(sid);
            if (((AdSdkManager) AdSdk.getManager()).isAdReady(showSid)) {
                Intrinsics.checkNotNullParameter("Native HighPriceAd could show: " + showSid, "msg");
            } else {
                showSid = sid;
            }
        } else if (HighPriceSids.isFullHighPrice(loader.sid)) {
            showSid = HighPriceSids.toHighPriceSid(sid);
            if (((AdSdkManager) AdSdk.getManager()).isAdReady(showSid)) {
                Intrinsics.checkNotNullParameter("Full HighPriceAd could show: " + showSid, "msg");
            } else {
                showSid = sid;
            }
        } else {
            showSid = sid;
        }
        String tag = SidTags.lookup(showSid);
        if (!activity.isFinishing() && !activity.isDestroyed()) {
            if (((AdSdkManager) AdSdk.getManager()).isAdReady(showSid)) {
                Intrinsics.checkNotNullParameter("showFunSDK----sid" + showSid + "-->isAdReady:true", "msg");
                ViewGroup viewGroup = null;
                if (provider != null) {
                    // Bit 0 of loader.flags skips setAdIds, but the container is fetched either
                    // way. A native layout is requested when the chosen sid is in the registry's
                    // native id set. Without a provider the SDK gets a null container.
                    boolean skipNotify = (loader.flags & 1) == 1;
                    if (!skipNotify) {
                        provider.setAdIds(sid, reportTag);
                    }
                    HighPriceAdRegistry registry = HighPriceAdRegistry.INSTANCE;
                    viewGroup = provider.getAdContainer(HighPriceAdRegistry.nativeIds.contains(showSid));
                }
                try {
                    Intrinsics.checkNotNullParameter("showFunSDK----sid" + showSid + "-->isAdReady:truenot is Native", "msg");
                    ((AdSdkManager) AdSdk.getManager()).showAd(activity, viewGroup, showSid, new ShowAdCallback(loader, loader.getActivity(), showFlag, tag));
                } catch (Exception unused) {
                }
            } else {
                Intrinsics.checkNotNullParameter("showFunSDK----sid" + showSid + "-->isAdReady:false", "msg");
            }
        } else {
            Intrinsics.checkNotNullParameter("showFunSDK----sid" + showSid + "-->page had destroyed:", "msg");
        }
    }
}
