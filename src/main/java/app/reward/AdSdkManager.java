package app.reward;

import android.app.Activity;
import android.content.Context;
import android.view.ViewGroup;

import com.base.compact.ad.AdPosition;

import java.util.HashMap;

import org.json.JSONArray;
import org.json.JSONObject;

/**
 * The ad SDK's entry point once it is initialised (AdSdk.getManager()): loads the ad of a slot id
 * from the ad source configured for it, through that platform's loader, then shows or frees it.
 */
public final class AdSdkManager implements Tag {
    /**
     * The ad source of each slot id.
     */
    public final HashMap<String, ConverterHost.ConverterOptions> pids = new HashMap<>();
    /**
     * The loader of each slot id's latest load.
     */
    public final HashMap<String, AdSdkLoader> loaders = new HashMap<>();

    /**
     * Reads the ad source of each item of the ad config's "config" array: the slot is named by
     * "level" (an AdPosition's config name), its source by "ssp", "pid" and "pid_type".
     */
    public AdSdkManager(JSONObject adConfig) {
        JSONArray items = adConfig.optJSONArray("config");
        for (int i = 0; items != null && i < items.length(); i++) {
            JSONObject item = items.optJSONObject(i);
            for (AdPosition position : AdPosition.values()) {
                if (item != null && position.getConfigName().equals(item.optString("level")) && item.has("pid")) {
                    ConverterHost ssp = new ConverterHost(item.optString("ssp"));
                    pids.put(position.getSid(), new ConverterHost.ConverterOptions(ssp, item.optString("pid"), item.optString("pid_type")));
                }
            }
        }
    }

    /**
     * The platform's loader for pid, or null for a type no loader serves.
     */
    public static AdSdkLoader createLoader(ConverterHost.ConverterOptions pid) {
        switch (pid.type) {
            case "csjDrawVideo":
                return new CsjDrawAdLoader(pid);
            case "gdtUnifiedBanner":
                return new BannerAdAdapter(pid);
            case "baiduFeed":
                return new BaiduFeedAdLoader(pid);
            case "jyNative":
                return new WinNativeAdProvider(pid);
            default:
                return null;
        }
    }

    public void loadAd(Context context, String sid, int count, AdLoadListener listener) {
        ConverterHost.ConverterOptions pid = pids.get(sid);
        AdSdkLoader loader = pid == null ? null : createLoader(pid);
        if (loader == null) {
            listener.onError(-2, "no ad source for " + sid);
            return;
        }
        destroyAd(sid);
        loaders.put(sid, loader);
        loader.load(context, new AdLoadRequest(sid, count), listener);
    }

    public boolean isAdReady(String sid) {
        AdSdkLoader loader = loaders.get(sid);
        return loader != null && loader.isReady();
    }

    public void showAd(Activity activity, ViewGroup container, String sid, AdListener callback) {
        AdSdkLoader loader = loaders.get(sid);
        if (loader == null || !loader.show(activity, container, sid, callback)) {
            callback.onAdFailed("no ad loaded for " + sid);
        }
    }

    public void destroyAd(String sid) {
        AdSdkLoader loader = loaders.remove(sid);
        if (loader != null) {
            loader.release();
        }
    }
}
