/*
 * Bottom-anchored login dialog that passes a chosen login type on only after the user has accepted
 * the policy agreement. onViewCreated binds the agreement text, its toggle and the qq and wechat
 * rows. requestLogin checks the toggle's selected state before dismissing the dialog and calling
 * onConfirm.
 */
package app.reward;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.dorneren.async.LoginManager;
import kotlin.jvm.internal.Intrinsics;
import android.content.Context;
import android.os.Bundle;
import android.text.method.LinkMovementMethod;
import android.view.View;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

public final class LoginDialog extends AppDialogFragment {

    public static final int INITIAL_VALUE = 0;
    public DialogLoginBinding binding;
    /**
     * Receives the chosen login type; it runs only from requestLogin and only once the agreement
     * is marked.
     */
    public final Function1<LoginManager.LoginType, Unit> onConfirm;

    public LoginDialog(Function1<? super LoginManager.LoginType, Unit> onConfirm) {
        super(R.layout.dialog_login);
        this.onConfirm = (Function1<LoginManager.LoginType, Unit>) onConfirm;
        // margin and gravity are fields of AppDialogFragment, set here in the constructor.
        this.margin = 0;
        // Gravity.BOTTOM
        this.gravity = 80;
    }

    /**
     * Needs the binding from onViewCreated; if called earlier it throws
     * UninitializedPropertyAccessException.
     */
    public final void requestLogin(LoginManager.LoginType loginType) {
        DialogLoginBinding loginBinding = this.binding;
        if (loginBinding == null) {
            Intrinsics.throwUninitializedPropertyAccessException("binding");
            throw null;
        }
        // The agreement toggle is a TextView, so its selected state, not a checked state, records
        // consent.
        if (loginBinding.agreementCheckbox.isSelected()) {
            // The dialog is dismissed before onConfirm runs; dismissAllowingStateLoss avoids an
            // IllegalStateException when state has already been saved.
            dismissAllowingStateLoss();
            this.onConfirm.invoke(loginType);
            return;
        }
        Context requireContext = requireContext();
        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
        // Without consent the dialog stays open and only a toast asks the user to agree first.
        Toasts.showToastRes(requireContext, R.string.text_please_read_and_agree_privacy_policy_first);
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        Intrinsics.checkNotNullParameter(view, "view");
        // dialog_login also holds LoginDialogFragment's Google and Facebook rows; this dialog
        // offers WeChat and QQ only.
        view.findViewById(R.id.google_login).setVisibility(View.GONE);
        // These plain lookups run before the checked ones, so a layout lacking either id fails
        // with a NullPointerException that does not name the view.
        view.findViewById(R.id.facebook_login).setVisibility(View.GONE);
        // missingId is updated before each lookup so the final exception names the first absent
        // view.
        int missingId = R.id.agreement;
        TextView agreementView = ViewBindings.findChildViewById(view, R.id.agreement);
        if (agreementView != null) {
            missingId = R.id.agreement_checkbox;
            TextView checkboxView = ViewBindings.findChildViewById(view, R.id.agreement_checkbox);
            if (checkboxView != null) {
                missingId = R.id.qq;
                FrameLayout qqLayout = ViewBindings.findChildViewById(view, R.id.qq);
                if (qqLayout != null) {
                    missingId = R.id.wechat;
                    FrameLayout wechatLayout = ViewBindings.findChildViewById(view, R.id.wechat);
                    if (wechatLayout != null) {
                        // The root must be a ConstraintLayout or this cast throws.
                        this.binding = new DialogLoginBinding((ConstraintLayout) view, agreementView, checkboxView, qqLayout, wechatLayout);
                        qqLayout.setOnClickListener(new ClickDispatcher(this, 5));
                        DialogLoginBinding binding1 = this.binding;
                        if (binding1 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        binding1.wechat.setOnClickListener(new ClickRouter(this, 2));
                        DialogLoginBinding binding2 = this.binding;
                        if (binding2 == null) {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                        TextView agreementText = binding2.agreement;
                        Context requireContext = requireContext();
                        Intrinsics.checkNotNullExpressionValue(requireContext, "requireContext()");
                        agreementText.setText(SpannableHelper.createPolicyText(requireContext, R.string.text_read_and_agree, R.color.color_FF2996F1, false));
                        // LinkMovementMethod lets any clickable spans in the policy text respond
                        // to taps.
                        agreementText.setMovementMethod(LinkMovementMethod.getInstance());
                        DialogLoginBinding binding3 = this.binding;
                        if (binding3 != null) {
                            TextView checkbox = binding3.agreementCheckbox;
                            // One shared listener instance serves the checkbox of every dialog
                            // built this way.
                            checkbox.setOnClickListener(AgreementToggleListener.INSTANCE);
                            // The toggle starts from the stored IS_USER_AGREE_LOGIN_POLICY
                            // preference and is unselected when that key was never written.
                            checkbox.setSelected(AppPrefs.prefs.getBoolean("IS_USER_AGREE_LOGIN_POLICY", false));
                            return;
                        } else {
                            Intrinsics.throwUninitializedPropertyAccessException("binding");
                            throw null;
                        }
                    }
                }
            }
        }
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(missingId)));
    }
}
