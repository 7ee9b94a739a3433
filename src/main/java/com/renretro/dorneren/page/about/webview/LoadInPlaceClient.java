package com.renretro.dorneren.page.about.webview;

import android.webkit.WebView;
import android.webkit.WebViewClient;

public final class LoadInPlaceClient extends WebViewClient {

    /**
     * 拦截Url加载，所有链接都在当前 WebView 中打开
     * @param view view
     * @param url 加载的url
     * @return 始终返回true
     */
    @Override
    public boolean shouldOverrideUrlLoading(WebView view, String url) {
        view.loadUrl(url);
        return true;
    }
}
