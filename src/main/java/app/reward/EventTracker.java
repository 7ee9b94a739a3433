package app.reward;

import android.content.Context;
import android.os.Bundle;

import com.renretro.dorneren.App;
import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.HashSet;

public final class EventTracker {
    /**
     * Slot ids an ad was requested for in this process.
     */
    public static final HashSet<String> requestedSids = new HashSet<>();
    /**
     * Slot ids whose loaded ad has not been shown or released yet.
     */
    public static final HashSet<String> pendingSids = new HashSet<>();

    /**
     * Sends an analytics event without parameters.
     */
    public static void logEvent(Context context, String name) {
        MobclickAgent.onEvent(context, name);
    }

    /**
     * Sends an analytics event with the bundle's values as text.
     */
    public static void logEventWithParams(String name, Bundle params) {
        HashMap<String, String> map = new HashMap<>();
        for (String key : params.keySet()) {
            map.put(key, String.valueOf(params.get(key)));
        }
        MobclickAgent.onEvent(App.getInstance(), name, map);
    }

    /**
     * Sends the purchase of a pet's skin.
     */
    public static void logPurchase(Context context, String petId, String skinCode) {
        HashMap<String, String> map = new HashMap<>();
        map.put("petId", petId);
        map.put("skinCode", skinCode);
        MobclickAgent.onEvent(context, "purchase", map);
    }
}
