/*
 * Exposes a report(key) method to WebView JavaScript that records each call as an analytics event
 * named by key through MobclickAgent.onEvent, using the Context given at construction.
 */
package app.reward;

import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.webkit.JavascriptInterface;

import com.umeng.analytics.MobclickAgent;

public final class AnalyticsBridge {
    public final Context context;

    public AnalyticsBridge(Context fragment) {
        this.context = fragment;
    }

    /**
     * Only methods marked this way can be called from page scripts.
     */
    @JavascriptInterface
    public final void report(String key) {
        Intrinsics.checkNotNullParameter(key, "key");
        Context context = this.context;
        Intrinsics.checkNotNullParameter(context, "Context");
        MobclickAgent.onEvent(context, key);
    }
}
