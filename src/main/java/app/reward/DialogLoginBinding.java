/*
 * Gives typed access to the dialog_login layout. inflate builds the tree and hands its root to
 * bind, which looks up four required children in a fixed order: agreement, agreement_checkbox, qq,
 * wechat. bind wraps them or throws on the first one missing. The agreement text, the checkbox
 * text and the wechat frame are exposed as fields for the dialog code to use.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the dialog_login layout.
 */
public final class DialogLoginBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView agreement;

    @NonNull
    public final TextView agreementCheckbox;

    @NonNull
    public final FrameLayout wechat;

    /**
     * Public, so a caller holding the views can build a binding directly; no lookup or check is
     * done here, unlike in bind.
     */
    public DialogLoginBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView agreement,
            @NonNull TextView agreementCheckbox,
            @NonNull FrameLayout qq,
            @NonNull FrameLayout wechat) {
        this.rootView = rootView;
        this.agreement = agreement;
        this.agreementCheckbox = agreementCheckbox;
        this.wechat = wechat;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLoginBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating against the parent without attaching gives the root layout params that fit
        // that parent type.
        View root = inflater.inflate(R.layout.dialog_login, parent, false);
        // With attachToParent true the parent must be non-null, since addView is called on it; the
        // one-argument inflate passes null and false, so it never reaches this line.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLoginBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // The labeled block lets every failed lookup skip the return and fall through to the one
        // error path below. If both qq and wechat are absent, qq is reported, because it is looked
        // up first.
        missingId: {
            id = R.id.agreement;
            TextView agreement = ViewBindings.findChildViewById(rootView, id);
            if (agreement == null) {
                break missingId;
            }

            id = R.id.agreement_checkbox;
            TextView agreementCheckbox = ViewBindings.findChildViewById(rootView, id);
            if (agreementCheckbox == null) {
                break missingId;
            }

            id = R.id.qq;
            FrameLayout qq = ViewBindings.findChildViewById(rootView, id);
            if (qq == null) {
                break missingId;
            }

            id = R.id.wechat;
            FrameLayout wechat = ViewBindings.findChildViewById(rootView, id);
            if (wechat == null) {
                break missingId;
            }

            // Throws ClassCastException if the layout's root is not a ConstraintLayout.
            return new DialogLoginBinding((ConstraintLayout) rootView,
                    agreement, agreementCheckbox, qq, wechat);
        }
        // The message names the resource, for example package:id/agreement_checkbox when only the
        // checkbox is absent.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
