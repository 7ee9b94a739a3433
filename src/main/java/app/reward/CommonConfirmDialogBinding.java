/*
 * Binds the same common confirm dialog layout as a second binding class. It exposes the cancel
 * view under both negativeButton and cancelButton and the confirm view under both positiveButton
 * and okButton, so either name of a pair reaches the same TextView. inflate creates the tree and
 * passes it to bind, which resolves the cancel, confirm and message ids in that order and throws
 * with the resource name of the first missing one. Only bind calls the private constructor.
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
public final class CommonConfirmDialogBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Same object as cancelButton; a listener set through one name is set on the other.
     */
    @NonNull
    public final TextView negativeButton;

    @NonNull
    public final TextView cancelButton;

    /**
     * Same object as okButton.
     */
    @NonNull
    public final TextView positiveButton;

    @NonNull
    public final TextView okButton;

    @NonNull
    public final TextView messageView;

    /**
     * Takes three views and stores each button twice, so an alias field can never point at a
     * different view than its partner.
     */
    private CommonConfirmDialogBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView negativeButton,
            @NonNull TextView positiveButton,
            @NonNull TextView messageView) {
        this.rootView = rootView;
        this.negativeButton = negativeButton;
        this.cancelButton = negativeButton;
        this.positiveButton = positiveButton;
        this.okButton = positiveButton;
        this.messageView = messageView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static CommonConfirmDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // parent only supplies layout params here; with attachToParent true it must be non-null,
        // because addView is then called on it.
        View root = inflater.inflate(R.layout.common_confirm_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static CommonConfirmDialogBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Breaking out of this block skips the return, and id then names the lookup that came back
        // null, e.g. R.id.confirm when only the cancel view is found.
        missingId: {
            id = R.id.cancel;
            TextView negativeButton = ViewBindings.findChildViewById(rootView, id);
            if (negativeButton == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView positiveButton = ViewBindings.findChildViewById(rootView, id);
            if (positiveButton == null) {
                break missingId;
            }

            id = R.id.message;
            TextView messageView = ViewBindings.findChildViewById(rootView, id);
            if (messageView == null) {
                break missingId;
            }

            return new CommonConfirmDialogBinding((ConstraintLayout) rootView,
                    negativeButton, positiveButton, messageView);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
