/*
 * Helpers that append to the caller's StringBuilder. The builder is not cleared, so each result or
 * log line holds everything appended to it so far.
 */
package app.dorneren.async;

import com.applovin.mediation.adapters.GoogleMediationAdapter;

public final class LogUtils {
    public static String appendIntAndChar(StringBuilder sb, int num, char ch) {
        sb.append(num);
        sb.append(ch);
        String readyStr = sb.toString();
        return readyStr;
    }

    public static void logMessage(StringBuilder sb, String msg, GoogleMediationAdapter adapter) {
        sb.append(msg);
        adapter.log(sb.toString());
    }
}
