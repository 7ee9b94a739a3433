/*
 * A view binding whose root is stored untyped and read back as a LinearLayout or a
 * ConstraintLayout depending on mode. getRoot sends modes 2 and 4 to getConstraintLayout and every
 * other mode to getLinearLayout. Both simply cast container, so the mode must match the root's
 * real type or the cast throws ClassCastException.
 */
package app.dorneren.async;

import androidx.viewbinding.ViewBinding;
import android.view.View;
import android.view.ViewGroup;
import android.webkit.WebView;
import android.widget.LinearLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

public final class LoginBinding implements ViewBinding {
    // Chooses which layout type the root container is read as.
    public final int mode;
    public final Object container;
    public final Object view;
    public final Object extra;

    /**
     * General form, which LoginDialogFragment uses with mode 2 and a ConstraintLayout root; view
     * and extra hold the two buttons.
     */
    public LoginBinding(ViewGroup root, View facebookButton, Object googleButton, int i) {
        this.mode = i;
        this.container = root;
        this.view = facebookButton;
        this.extra = googleButton;
    }

    public LinearLayout getLinearLayout() {
        switch (this.mode) {
            case 0:
                return (LinearLayout) this.container;
            case 1:
                return (LinearLayout) this.container;
            case 3:
                return (LinearLayout) this.container;
            default:
                return (LinearLayout) this.container;
        }
    }

    @Override
    public View getRoot() {
        switch (this.mode) {
            case 0:
                return getLinearLayout();
            case 1:
                return getLinearLayout();
            case 2:
                return getConstraintLayout();
            case 3:
                return getLinearLayout();
            case 4:
                return getConstraintLayout();
            default:
                return getLinearLayout();
        }
    }

    public ConstraintLayout getConstraintLayout() {
        switch (this.mode) {
            case 2:
                return (ConstraintLayout) this.container;
            default:
                return (ConstraintLayout) this.container;
        }
    }

    /**
     * Fixes mode 1, so the root must be a LinearLayout; the header binding goes in extra and the
     * WebView in view.
     */
    public LoginBinding(LinearLayout linearLayout, ViewBinding header, WebView webView) {
        this.mode = 1;
        this.container = linearLayout;
        this.extra = header;
        this.view = webView;
    }
}
