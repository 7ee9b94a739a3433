/*
 * A login dialog on the shared dialog_login layout that offers only Google and Facebook sign-in.
 * onViewCreated hides the layout's other login rows and looks up both login frames. It then builds
 * a mode-2 LoginBinding over the ConstraintLayout root and attaches a click listener to each
 * frame. LoginListener declares one callback per provider.
 */
package app.dorneren.async;

import android.os.Bundle;
import android.view.View;
import android.widget.FrameLayout;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.renretro.beautify.collection.pets.R;
import androidx.viewbinding.ViewBindings;
import kotlin.jvm.internal.Intrinsics;

public final class LoginDialogFragment extends BaseDialogFragment {
    public static final int DEFAULT_STATE = 0;
    public LoginBinding binding;
    public LoginListener listener;

    public interface LoginListener {
        void onFacebookLogin();

        void onGoogleLogin();
    }

    public LoginDialogFragment() {
        super(R.layout.dialog_login);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // dialog_login also holds app.reward.LoginDialog's WeChat, QQ and agreement rows; this
        // dialog offers Google and Facebook only.
        for (int id : new int[]{R.id.wechat, R.id.qq, R.id.agreement_checkbox, R.id.agreement}) {
            // findViewById returns null for an id that is not in the inflated view, so all four
            // rows must exist in dialog_login or this line throws.
            view.findViewById(id).setVisibility(View.GONE);
        }
        // i holds the id being looked up, so the thrown exception names whichever login frame is
        // missing.
        int i = R.id.facebook_login;
        FrameLayout facebookLogin = (FrameLayout) ViewBindings.findChildViewById(view, R.id.facebook_login);
        if (facebookLogin != null) {
            i = R.id.google_login;
            final FrameLayout googleLogin = (FrameLayout) ViewBindings.findChildViewById(view, R.id.google_login);
            if (googleLogin != null) {
                // Mode 2 makes getRoot read the root as a ConstraintLayout. The Facebook frame is
                // stored as view and the Google frame as extra.
                this.binding = new LoginBinding((ConstraintLayout) view, facebookLogin, googleLogin, 2);
                googleLogin.setOnClickListener(new ActionClickListener2(this, 5));
                LoginBinding loginBinding = this.binding;
                if (loginBinding != null) {
                    ((FrameLayout) loginBinding.view).setOnClickListener(new ClickDispatcher(this, 4));
                } else {
                    Intrinsics.throwUninitializedPropertyAccessException("mViewBinding");
                    throw null;
                }
            } else {
                throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
            }
        } else {
            throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
        }
    }
}
