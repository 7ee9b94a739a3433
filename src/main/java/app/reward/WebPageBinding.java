/*
 * View binding holding a LinearLayout root, a nested HeaderBinding and a WebView. The constructor
 * stores them, and getRoot returns the root.
 */
package app.reward;

import android.view.View;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;

public final class WebPageBinding implements ViewBinding {
    @NonNull
    public final LinearLayout rootView;

    /**
     * Holds a nested binding object, not a View.
     */
    @NonNull
    public final HeaderBinding requestInfo;
    @NonNull
    public final WebView webView;

    public WebPageBinding(@NonNull LinearLayout linearLayout, @NonNull HeaderBinding headerBinding, @NonNull WebView webView) {
        this.rootView = linearLayout;
        this.requestInfo = headerBinding;
        this.webView = webView;
    }

    @Override // androidx.viewbinding.ViewBinding
    @NonNull
    public View getRoot() {
        return this.rootView;
    }
}
