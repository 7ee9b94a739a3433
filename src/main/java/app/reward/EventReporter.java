package app.reward;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;

public final class EventReporter {

    /**
     * Sends an event with JSON parameters to Umeng, each parameter as a string.
     */
    public static void report(String eventName, JSONObject params) {
        HashMap<String, Object> values = new HashMap<>();
        if (params != null) {
            Iterator<String> keys = params.keys();
            while (keys.hasNext()) {
                String key = keys.next();
                values.put(key, String.valueOf(params.opt(key)));
            }
        }
        MobclickAgent.onEventObject(AppLogger.appContext(), eventName, values);
    }
}
