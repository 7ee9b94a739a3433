/*
 * Keeps one lazily created AnalyticsManager that forwards events to the listener in its public
 * field; with no listener set, event calls do nothing.
 */
package app.reward;

import android.content.Context;

public class AnalyticsManager {
    public interface AnalyticsListener {
        void onInit();

        void onEvent(Context context, String event);

        void onEventWithParams(Context context, String event, String key, String value);

        void onEventWithValue(Context context, String event, String value);
    }

    public static AnalyticsManager instance;
    public AnalyticsListener listener;

    public static AnalyticsManager getInstance() {
        // The outer check skips locking once the instance exists; the inner one stops two racing
        // threads from each creating one.
        if (instance == null) {
            synchronized (AnalyticsManager.class) {
                if (instance == null) {
                    instance = new AnalyticsManager();
                }
            }
        }
        return instance;
    }

    public void onEvent(Context context, String event) {
        // Read once into a local so the null check and the call see the same listener even if the
        // field changes meanwhile.
        AnalyticsListener current = listener;
        if (current != null) {
            current.onEvent(context, event);
        }
    }

    public void onEventWithValue(Context context, String event, String value) {
        AnalyticsListener current = listener;
        if (current != null) {
            current.onEventWithValue(context, event, value);
        }
    }
}
