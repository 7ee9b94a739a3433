/*
 * Binds the dialog_finger_effect layout: inflate builds the view tree and bind looks up each
 * required child by id, throwing with the missing child's resource name when one is absent. The
 * binding holds the root and exposes the close image, the effect view, the switch with its parent
 * and the title.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.effect.EffectView;

/**
 * Binding for the dialog_finger_effect layout.
 */
public final class FingerEffectBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView btnClose;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final EffectView fingerEffectView;

    @NonNull
    public final Switch switchButton;

    @NonNull
    public final Switch effectSwitch;

    @NonNull
    public final LinearLayout switchParent;

    @NonNull
    public final TextView tvTitle;

    @NonNull
    public final TextView titleView;

    /**
     * Takes the views bind found; btnClose, switchButton and tvTitle are each stored under two
     * field names that refer to the same view.
     */
    public FingerEffectBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView btnClose,
            @NonNull ImageView effectView,
            @NonNull EffectView fingerEffectView,
            @NonNull Switch switchButton,
            @NonNull LinearLayout switchParent,
            @NonNull TextView tvTitle) {
        this.rootView = rootView;
        this.btnClose = btnClose;
        this.closeButton = btnClose;
        this.fingerEffectView = fingerEffectView;
        this.switchButton = switchButton;
        this.effectSwitch = switchButton;
        this.switchParent = switchParent;
        this.tvTitle = tvTitle;
        this.titleView = tvTitle;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static FingerEffectBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent means the root is inflated standalone, with its layout params left to whoever
        // adds it.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static FingerEffectBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflates with attach false and adds the root by hand, because inflating with attach true
        // would return the parent rather than the layout's root that bind needs.
        View root = inflater.inflate(R.layout.dialog_finger_effect, parent, false);
        // attachToParent true requires a non-null parent.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static FingerEffectBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Every break skips the return, so control only reaches the code after the block when a
        // lookup failed and id holds that view's id.
        missingId: {
            id = R.id.btn_close;
            ImageView btnClose = ViewBindings.findChildViewById(rootView, id);
            if (btnClose == null) {
                break missingId;
            }

            id = R.id.effect_view;
            ImageView effectView = ViewBindings.findChildViewById(rootView, id);
            if (effectView == null) {
                break missingId;
            }

            id = R.id.finger_effect_view;
            // findChildViewById casts to the requested type, so the layout's view under this id
            // must be an EffectView.
            EffectView fingerEffectView = ViewBindings.findChildViewById(rootView, id);
            if (fingerEffectView == null) {
                break missingId;
            }

            id = R.id.switch_button;
            Switch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.switch_parent;
            LinearLayout switchParent = ViewBindings.findChildViewById(rootView, id);
            if (switchParent == null) {
                break missingId;
            }

            id = R.id.tv_title;
            TextView tvTitle = ViewBindings.findChildViewById(rootView, id);
            if (tvTitle == null) {
                break missingId;
            }

            // The layout's root must be a ConstraintLayout; the cast throws otherwise.
            return new FingerEffectBinding((ConstraintLayout) rootView,
                    btnClose, effectView, fingerEffectView, switchButton, switchParent, tvTitle);
        }
        // getResourceName turns the numeric id into its package:type/entry name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
