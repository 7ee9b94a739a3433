/* Stand-in for the Facebook SDK's InstrumentData read back from JSON: a saved error report whose
   file name and two parts are kept. */
package com.facebook.internal.instrument;

import org.json.JSONException;
import org.json.JSONObject;

public final class ParsedLog {
    public final String tag;
    public final String first;
    public final String second;

    public ParsedLog(String json) throws JSONException {
        JSONObject object = new JSONObject(json);
        first = object.optString("error_message", null);
        second = object.optString("callstack", null);
        tag = "error_log_" + object.optLong("timestamp", System.currentTimeMillis()) + ".json";
    }

    @Override
    public String toString() {
        JSONObject object = new JSONObject();
        try {
            object.put("error_message", first);
            object.put("callstack", second);
        } catch (JSONException ignored) {
        }
        return object.toString();
    }
}
