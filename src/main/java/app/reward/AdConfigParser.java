/*
 * A two-argument callback that reads ad placement settings from a JSON string. It takes a category
 * and a content string, reads the "config" array from the content, and hands each entry that has a
 * non-empty "level" to CommonUtils.updateAdPositionConfig, keyed by that level. Empty content, a
 * missing "config" array and malformed JSON are logged under the "AdDataPipeMgr" tag and are not
 * thrown. The category argument is null-checked but not otherwise used.
 */
package app.reward;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Intrinsics;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;
import kotlin.Unit;
import kotlin.jvm.functions.Function2;

public final class AdConfigParser extends Lambda implements Function2 {
    /**
     * The shared instance holds no state, so one object can serve every call.
     */
    public static final AdConfigParser INSTANCE = new AdConfigParser();

    public AdConfigParser() {
        // The arity of 2 passed to Lambda matches the two parameters of Function2.
        super(2);
    }

    @Override
    public Object invoke(Object category, Object content) {
        this.invoke((String) category, (String) content);
        return Unit.INSTANCE;
    }

     void invoke(String category, String content) {
        Intrinsics.checkNotNullParameter(category, "category");
        Intrinsics.checkNotNullParameter(content, "content");
        if (content.length() == 0 ) {
            LogUtil.log("AdDataPipeMgr", Intrinsics.stringPlus("parse data of Exception: ", content), null, 4);
        } else {
            try {
                // new JSONObject throws JSONException on malformed text, which the catch below
                // logs. optJSONArray returns null when "config" is absent or is not an array, and
                // that null drives the log at the end of the try block.
                JSONArray configArray = (new JSONObject(content)).optJSONArray("config");
                Unit result;
                if (configArray == null) {
                    result = null;
                } else {
                    LogUtil.log("AdDataPipeMgr", Intrinsics.stringPlus("json string is: ", configArray), null, 4);
                    int length = configArray.length();
                    int index = 0;

                    while(index < length) {
                        int next = index + 1;
                        // getJSONObject throws JSONException when an element is not an object.
                        // That stops the loop, but entries already passed to
                        // updateAdPositionConfig stay applied.
                        JSONObject item = configArray.getJSONObject(index);
                        // optString returns "" for a missing key, so a missing level and an empty
                        // level both take the skip branch. For
                        // {"config":[{"level":"a"},{"level":""}]}, only the first entry reaches
                        // updateAdPositionConfig.
                        String level = item.optString("level");
                        if ((level == null || level.length() == 0) ) {
                            LogUtil.log("AdDataPipeMgr", "config has no \"level\"", null, 4);
                        } else {
                            CommonUtils adConfig = CommonUtils.INSTANCE;
                            Intrinsics.checkNotNullExpressionValue(level, "level");
                            adConfig.updateAdPositionConfig(level, item);
                        }
                        index = next;
                    }
                    result = Unit.INSTANCE;
                }
                if (result == null) {
                    LogUtil.log("AdDataPipeMgr", Intrinsics.stringPlus("parse data of Exception: ", content), null, 4);
                }
            } catch (JSONException e) {
                LogUtil.log("AdDataPipeMgr", Intrinsics.stringPlus("parse data of Exception: ", content), null, 4);
            }
        }

    }
}
