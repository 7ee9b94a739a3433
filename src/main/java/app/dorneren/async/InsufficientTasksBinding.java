/*
 * Binds the dialog_insufficient2tasks layout to typed fields for its close button and two text
 * buttons. Both inflate methods end in bind, which looks up each child by id, builds the binding
 * from them and throws NullPointerException naming the first id it cannot find.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the dialog_insufficient2tasks layout.
 */
public final class InsufficientTasksBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView secondaryButton;

    @NonNull
    public final ImageView closeButton;

    @NonNull
    public final TextView primaryButton;

    private InsufficientTasksBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView secondaryButton,
            @NonNull ImageView closeButton,
            @NonNull TextView primaryButton) {
        this.rootView = rootView;
        this.secondaryButton = secondaryButton;
        this.closeButton = closeButton;
        this.primaryButton = primaryButton;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static InsufficientTasksBinding inflate(@NonNull LayoutInflater inflater) {
        // No parent and no attach, so the root gets no layout params from a parent.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static InsufficientTasksBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The inflater never attaches; addView attaches once. attachToParent true needs a non-null
        // parent.
        View root = inflater.inflate(R.layout.dialog_insufficient2tasks, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static InsufficientTasksBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each break skips the return and falls through to the throw below, with id still set to
        // the view that was not found.
        missingId: {
            // Field names differ from the ids: buy becomes secondaryButton and confirm becomes
            // primaryButton.
            id = R.id.buy;
            TextView secondaryButton = ViewBindings.findChildViewById(rootView, id);
            if (secondaryButton == null) {
                break missingId;
            }

            id = R.id.close;
            ImageView closeButton = ViewBindings.findChildViewById(rootView, id);
            if (closeButton == null) {
                break missingId;
            }

            id = R.id.confirm;
            TextView primaryButton = ViewBindings.findChildViewById(rootView, id);
            if (primaryButton == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new InsufficientTasksBinding((ConstraintLayout) rootView,
                    secondaryButton, closeButton, primaryButton);
        }
        // getResourceName gives the full package:type/name form of the missing id.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
