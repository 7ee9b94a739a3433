/*
 * Turns on JavaScript for the given WebView if it is off, then sets jsBridge to a WebViewJsBridge
 * for it. A null WebView skips the settings step.
 */
package app.dorneren.async;

import android.annotation.SuppressLint;
import android.webkit.WebView;

public class WebViewHelper extends BaseWebViewHelper {
    @SuppressLint({"SetJavaScriptEnabled"})
    public WebViewHelper(WebView webView) {
        if (webView != null && !webView.getSettings().getJavaScriptEnabled()) {
            webView.getSettings().setJavaScriptEnabled(true);
        }
        this.jsBridge = new WebViewJsBridge(webView);
    }
}
