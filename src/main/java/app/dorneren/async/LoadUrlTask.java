package app.dorneren.async;

import android.webkit.WebView;

/**
 * Loads a url into a WebView; posted to the view's handler so the load runs on the view's thread.
 */
public final class LoadUrlTask implements Runnable {
    public final AppUtils owner;
    public final WebView webView;
    public final String url;

    public LoadUrlTask(AppUtils owner, WebView webView, String url) {
        this.owner = owner;
        this.webView = webView;
        this.url = url;
    }

    @Override
    public void run() {
        this.webView.loadUrl(this.url);
    }
}
