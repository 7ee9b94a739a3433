/*
 * Shows one web page under a title bar and chooses what to show from the launching intent. Three
 * lazy values read the intent on first use. The two fixed agreement actions map to a
 * language-dependent built-in URL, a string-resource title and no title updates; any other launch
 * uses the url, title and change_title extras. onCreate builds the binding, sizes the status bar
 * spacer, configures the WebView and loads the URL, and the binding field it sets is read later by
 * the back handler, the title callback and onDestroy.
 */
package com.renretro.dorneren.page.about.webview;

import android.content.Context;
import android.graphics.Color;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;
import android.view.Window;
import android.webkit.CookieManager;
import android.webkit.WebChromeClient;
import android.webkit.WebSettings;
import android.webkit.WebView;
import android.widget.LinearLayout;
import android.widget.Space;

import androidx.appcompat.app.AppCompatActivity;

import com.renretro.beautify.collection.pets.R;

import java.util.Locale;

import app.dorneren.async.ActionClickListener2;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Lazy;
import kotlin.LazyKt;
import app.dorneren.async.LoginBinding;
import kotlin.text.StringsKt;
import app.reward.TitleBarBinding;
import app.dorneren.async.UReportBridge;
import androidx.viewbinding.ViewBindings;

public final class WebViewActivity extends AppCompatActivity {
    public static final int $stable = 0;
    /**
     * Evaluated once, on the first getValue call in onCreate. A launch without either fixed action
     * must carry a url extra. Without it, the IllegalStateException thrown here is absorbed by the
     * catch around loadUrl, so no page loads.
     */
    public final Lazy url = LazyKt.lazy((Function0) (new Function0() {
        @Override
        public Object invoke() {

            String action = com.renretro.dorneren.page.about.webview.WebViewActivity.this.getIntent().getAction();
            if (action != null) {
                // The hash switch only narrows the candidates. Each case still compares with
                // equals, and an action that shares a hash but differs breaks out to the extra
                // lookup.
                switch(action.hashCode()) {
                    case -1307534522:
                        if (action.equals("com.renretro.beautify.collection.pets.action.PRIVACY_POLICY")) {
                            // The language is matched case-insensitively: a device whose default
                            // locale language is zh gets the first URL, and any other language
                            // gets the second.
                            return StringsKt.equals("zh", Locale.getDefault().getLanguage(), true) ? "https://apps.company.example/petapp/privacy/privacy_policy_cn.html" : "https://apps.company.example/petapp/privacy/GP-Privacy%20Policy.html";
                        } else {
                            break;
                        }
                    // This case has no break after a failed match, but it is the last case, so
                    // control reaches the extra lookup either way.
                    case -20342829:
                        if (action.equals("com.renretro.beautify.collection.pets.action.USER_AGREEMENT")) {
                            return StringsKt.equals("zh", Locale.getDefault().getLanguage(), true) ? "https://pages.company.example/petapp/user-agreement%20.html" : "https://apps.company.example/petapp/privacy/GP-User%20Agreement.html";
                        }
                }
            }

            String urlExtra = com.renretro.dorneren.page.about.webview.WebViewActivity.this.getIntent().getStringExtra("url");
            if (urlExtra == null) {
                throw new IllegalStateException("url is not set");
            }
            return urlExtra;
        }
    }));

    /**
     * Title text for the bar: a string resource for the two fixed actions, otherwise the title
     * extra, which is null when absent.
     */
    public final Lazy title;

    /**
     * Whether page titles may replace the bar title: false for the two fixed actions, otherwise
     * the change_title extra, which defaults to false.
     */
    public final Lazy changeTitle;

    /**
     * The constructor only wraps the initializers; the intent is read when each value is first
     * requested.
     */
    public WebViewActivity() {

        Function0 titleInitializer = new Function0() {
            @Override
            public Object invoke() {

                String action = WebViewActivity.this.getIntent().getAction();
                if (action != null) {

                    switch(action.hashCode()) {

                        case -1307534522:
                            if (action.equals("com.renretro.beautify.collection.pets.action.PRIVACY_POLICY"))
                                return WebViewActivity.this.getString(
                                        R.string.text_privacy_policy);
                            break;

                        case -20342829:
                            if (action.equals("com.renretro.beautify.collection.pets.action.USER_AGREEMENT"))
                                return WebViewActivity.this.getString(
                                        R.string.text_user_agreement);
                            break;

                        default: break;

                    }
                }

                return com.renretro.dorneren.page.about.webview.WebViewActivity.this.getIntent().getStringExtra("title");
            }
        };
        this.title = LazyKt.lazy((Function0) titleInitializer);

        Function0 changeTitleInitializer = new Function0() {
            @Override
            public Object invoke() {
                String action = WebViewActivity.this.getIntent().getAction();
                if (action != null) {
                    // The built-in agreement pages keep their fixed title
                    switch(action.hashCode()) {
                        case -1307534522:
                            if (action.equals("com.renretro.beautify.collection.pets.action.PRIVACY_POLICY")) {
                                return false;
                            }
                            break;

                        case -20342829:
                            if (action.equals("com.renretro.beautify.collection.pets.action.USER_AGREEMENT")) {
                                return false;
                            }
                            break;

                    }
                }

                return com.renretro.dorneren.page.about.webview.WebViewActivity.this.getIntent().getBooleanExtra("change_title", false);
            }

        };

        this.changeTitle = LazyKt.lazy((Function0) changeTitleInitializer);
    }

    /**
     * Null until onCreate assigns it. Every reader checks it and throws
     * UninitializedPropertyAccessException, naming viewBinding, if it is still unset.
     */
    public LoginBinding binding;

    @Override
    public void onBackPressed() {
        LoginBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        // Web history is walked first: after following a link from page A to page B, back returns
        // to A, and a further back on A leaves the activity.
        if (((WebView) currentBinding.view).canGoBack()) {
            currentBinding = this.binding;
            if (currentBinding == null) {
                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
            }

            ((WebView) currentBinding.view).goBack();
        } else {
            super.onBackPressed();
        }

    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        byte lightStatusBarSdk = 23;
        super.onCreate(savedInstanceState);
        Window window = this.getWindow();
        // Draw behind the status bar; light status bar icons are only available from API 23
        window.getDecorView().setSystemUiVisibility(Build.VERSION.SDK_INT >= lightStatusBarSdk ? 9472 : 1280);
        window.setStatusBarColor(Color.TRANSPARENT);
        // Names the view reported if a lookup fails. It stays title_bar when the title bar is
        // missing and is switched to web_view when only the WebView is missing.
        int idTitleBar= R.id.title_bar;
        View contentView = this.getLayoutInflater().inflate(R.layout.activity_webview, null, false);

        View childViewTitleBar = ViewBindings.findChildViewById(contentView, R.id.title_bar);
        if (childViewTitleBar != null) {
            TitleBarBinding title_bar = TitleBarBinding.bind(childViewTitleBar);

            WebView web_view = (WebView)ViewBindings.findChildViewById(contentView, R.id.web_view);
            if (web_view != null) {
                // In this binding, extra holds the title bar binding and view holds the WebView,
                // which the casts below rely on.
                LoginBinding newBinding = new LoginBinding((LinearLayout)contentView, title_bar, web_view);

                this.binding = newBinding;
                this.setContentView(this.binding.getRoot());

                // The title lazy is first evaluated just below, so the bar shows the resource or
                // extra title until a page title may replace it.
                LoginBinding currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                ((TitleBarBinding) currentBinding.extra)
                        .titleView.setText((String) this.title.getValue());
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                ((TitleBarBinding) currentBinding.extra)
                        .backButton.setOnClickListener(
                        new ActionClickListener2(this,14));
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                // The spacer takes the platform status bar height so the bar's content sits below
                // the status icons that the window draws behind.
                Space statusBar = (Space) ((TitleBarBinding) currentBinding.extra).statusBarSpace;

                ViewGroup.LayoutParams params = statusBar.getLayoutParams();
                int identifier = this.getResources().getIdentifier( "status_bar_height",
                        "dimen", "android");
                params.height = this.getResources().getDimensionPixelSize(identifier);
                statusBar.setLayoutParams(params);
                currentBinding = this.binding;
                if (currentBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                WebView webView = (WebView) currentBinding.view;

                WebSettings settings = webView.getSettings();

                // JavaScript must be on for page scripts to reach the ureport bridge added below.
                settings.setJavaScriptEnabled(true);
                settings.setSupportZoom(false);
                settings.setDomStorageEnabled(true);
                // Caps the application cache at 8388608 bytes, that is 8 MiB, stored under the
                // app's cache directory.
                settings.setAppCacheMaxSize(8388608L);
                String cachePath = webView.getContext().getCacheDir().getAbsolutePath();
                settings.setAppCachePath(cachePath);
                settings.setAllowFileAccess(true);
                settings.setAppCacheEnabled(true);
                CookieManager cookieManager = CookieManager.getInstance();
                Intrinsics.checkNotNullExpressionValue(cookieManager, "getInstance()");

                LoginBinding cookieBinding = this.binding;
                if (cookieBinding == null) {
                    Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                }

                // Third-party cookies are accepted for this WebView; the setting is made per
                // WebView rather than globally.
                cookieManager.setAcceptThirdPartyCookies((WebView) cookieBinding.view, true);

                // Links open in this same view, so they build the history that onBackPressed
                // walks.
                webView.setWebViewClient(new UrlOverrideClient());
                // When changeTitle is true, each title a loaded page reports replaces the bar
                // text; otherwise the title set above stays.
                WebChromeClient chromeClient = new WebChromeClient() {
                    @Override
                    public void onReceivedTitle(WebView view, String title) {
                        super.onReceivedTitle(view, title);
                        if (((Boolean) com.renretro.dorneren.page.about.webview.WebViewActivity.this.changeTitle.getValue()) == true) {
                            LoginBinding titleBinding = com.renretro.dorneren.page.about.webview.WebViewActivity.this.binding;
                            if (titleBinding == null) {
                                Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
                            }

                            ((TitleBarBinding) titleBinding.extra)
                                    .titleView.setText((CharSequence) title);
                        }

                    }
                };
                webView.setWebChromeClient(chromeClient);
                Context baseContext = this.getBaseContext();

                Intrinsics.checkNotNullExpressionValue(baseContext, "baseContext");

                UReportBridge reportBridge = new UReportBridge(baseContext);
                // Exposes a UReportBridge to page scripts as the global object ureport. It is
                // registered before loadUrl so the first page already sees it.
                webView.addJavascriptInterface(reportBridge, "ureport");
                try {
                    // This is the first read of the url lazy. Any exception from it or from
                    // loading, including the missing-extra case, is swallowed, and no URL is
                    // loaded.
                    webView.loadUrl((String) this.url.getValue());

                } catch (Exception ignored) {
                }

                // Returning here skips the missing-view throw below.
                return;
            }

            idTitleBar = R.id.web_view;
        }

        String missingId = contentView.getResources().getResourceName(idTitleBar);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));

    }

    @Override
    public void onDestroy() {
        super.onDestroy();
        LoginBinding currentBinding = this.binding;
        if (currentBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("viewBinding");
        }

        ((WebView)currentBinding.view).destroy();

    }

}
