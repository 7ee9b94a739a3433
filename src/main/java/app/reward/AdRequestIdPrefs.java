/*
 * Private SharedPreferences for ad request ids, opened from the SDK context when the class loads.
 */
package app.reward;

import android.content.Context;
import android.content.SharedPreferences;

public class AdRequestIdPrefs {

    public static final SharedPreferences requestIdPrefs = AdSdk.sdkConfig
            .context
            .getSharedPreferences("fun_ad_sdk_req_id", Context.MODE_PRIVATE);

}
