package app.reward;

import com.umeng.analytics.MobclickAgent;

import org.json.JSONObject;

import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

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

    /** Sends an event with the given values, each as a string. */
    public void reportValues(String eventName, Map<?, ?> values) {
        HashMap<String, Object> params = new HashMap<>();
        for (Map.Entry<?, ?> entry : values.entrySet()) {
            params.put(String.valueOf(entry.getKey()), String.valueOf(entry.getValue()));
        }
        MobclickAgent.onEventObject(AppLogger.appContext(), eventName, params);
    }

    /** Sends an event with one value and the position it came from. */
    public void reportWithPosition(String eventName, String value, String position) {
        HashMap<String, Object> params = new HashMap<>();
        params.put("value", value);
        params.put("position", position);
        MobclickAgent.onEventObject(AppLogger.appContext(), eventName, params);
    }
}
