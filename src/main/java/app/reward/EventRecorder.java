package app.reward;

import com.umeng.analytics.MobclickAgent;

import java.util.HashMap;
import java.util.Map;

/**
 * Hands each FunReport event, with the time it happened, to the analytics SDK.
 */
public final class EventRecorder {

    public static void record(String event, long time, Map<String, Object> params) {
        HashMap<String, Object> properties = params == null ? new HashMap<>() : new HashMap<>(params);
        properties.put("time", time);
        MobclickAgent.onEventObject(FunReport.config.context, event, properties);
    }
}
