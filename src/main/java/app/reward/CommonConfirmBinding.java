/*
 * Holds the three text views of the common confirm dialog layout under its ConstraintLayout root.
 * inflate builds the view tree and hands it to bind, which looks up each required child by id and
 * throws with the resource name of the first one absent. The constructor is private, so bind is
 * the only way to get an instance. Callers read the public fields to set the message text and hook
 * up the two buttons.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the common_confirm_dialog layout.
 */
public final class CommonConfirmBinding implements ViewBinding {
    /**
     * The layout's root; bind casts the given view to ConstraintLayout, so a root of another type
     * throws ClassCastException there.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView cancelButton;

    @NonNull
    public final TextView confirmButton;

    @NonNull
    public final TextView message;

    private CommonConfirmBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView cancelButton,
            @NonNull TextView confirmButton,
            @NonNull TextView message) {
        this.rootView = rootView;
        this.cancelButton = cancelButton;
        this.confirmButton = confirmButton;
        this.message = message;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    /**
     * Builds a detached tree with no parent; the caller adds getRoot() to a window or container
     * itself.
     */
    @NonNull
    public static CommonConfirmBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonConfirmBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attachToParent false still lets a non-null parent supply layout params;
        // attaching is then done by hand below, so passing true needs a non-null parent.
        View root = inflater.inflate(R.layout.common_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonConfirmBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Labeled block: every failed lookup breaks out to the throw below, with id still holding
        // the view it looked for.
        missingId: {
            id = R.id.cancel;
            TextView cancelButton = ViewBindings.findChildViewById(rootView, id);
            if (cancelButton == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView confirmButton = ViewBindings.findChildViewById(rootView, id);
            if (confirmButton == null) {
                break missingId;
            }

            id = R.id.message;
            TextView message = ViewBindings.findChildViewById(rootView, id);
            if (message == null) {
                break missingId;
            }

            return new CommonConfirmBinding((ConstraintLayout) rootView,
                    cancelButton, confirmButton, message);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
