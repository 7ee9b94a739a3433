package app.dorneren.async;

import android.content.Context;
import android.webkit.JavascriptInterface;

import com.umeng.analytics.MobclickAgent;

/**
 * Lets the pages shown in WebViewActivity report Umeng events through the "ureport" JavaScript
 * object.
 */
public final class UReportBridge {
    public final Context context;

    public UReportBridge(Context context) {
        this.context = context;
    }

    @JavascriptInterface
    public void onEvent(String eventId) {
        MobclickAgent.onEvent(context, eventId);
    }

    @JavascriptInterface
    public void onEvent(String eventId, String label) {
        MobclickAgent.onEvent(context, eventId, label);
    }
}
