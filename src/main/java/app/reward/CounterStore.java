/*
 * Increments one named counter inside a JSON map stored as text under a preference key in the
 * "report_ad_counter" preferences. The method is static and synchronized, so concurrent calls run
 * one read-modify-write at a time.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;
import android.util.Log;

import org.json.JSONException;
import org.json.JSONObject;

/**
 * Counters kept as one JSON map per preference key in the reporting SDK's preferences.
 */
public final class CounterStore {

    public static synchronized void increment(String mapKey, String counterKey, String adType) {
        // Opened once and cached in LazyUtil; needs FunReport.config and its context set before
        // the first call.
        if (LazyUtil.sharedPreferences == null) {
            LazyUtil.sharedPreferences = FunReport.config.context.getSharedPreferences("report_ad_counter", Context.MODE_PRIVATE);
        }
        SharedPreferences prefs = LazyUtil.sharedPreferences;
        JSONObject counters;
        try {
            // A missing key reads as "{}", and text that fails to parse starts a fresh map, so the
            // earlier counts under that key are lost.
            counters = new JSONObject(prefs.getString(mapKey, "{}"));
        } catch (JSONException e) {
            counters = new JSONObject();
        }
        // An absent counter counts as 0, so the first call stores 1; e.g. {"show":2} becomes
        // {"show":3}.
        int count = counters.optInt(counterKey, 0) + 1;
        try {
            counters.put(counterKey, count);
        } catch (JSONException e) {
            e.printStackTrace();
            return;
        }
        prefs.edit().putString(mapKey, counters.toString()).apply();
        if (FunReport.config.debug) {
            Log.e("FunReportSdk", mapKey + " " + adType + " = " + count);
        }
    }
}
