/*
 * Gives typed access to the dialog_pause layout. inflate builds the tree and passes its root to
 * bind, which requires resume, time, tips and title under it, in that order. bind returns a
 * binding exposing the time text view, or throws naming the first id it could not find.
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
 * Binding for the dialog_pause layout.
 */
public final class DialogPauseBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView time;

    /**
     * Takes all four looked-up views in the order bind finds them. Of these, time is kept as a
     * field.
     */
    public DialogPauseBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView resume,
            @NonNull TextView time,
            @NonNull TextView tips,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.time = time;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogPauseBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Same pattern as in the other bindings: layout params come from the parent, and attaching
        // is a separate step.
        View root = inflater.inflate(R.layout.dialog_pause, parent, false);
        if (attachToParent) {
            // Requires a non-null parent whenever attachToParent is true.
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogPauseBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Each of the four views must exist for bind to succeed, including those not exposed as
        // fields. If resume is missing, the error names resume even when the others are missing
        // too.
        missingId: {
            id = R.id.resume;
            TextView resume = ViewBindings.findChildViewById(rootView, id);
            if (resume == null) {
                break missingId;
            }

            id = R.id.time;
            TextView time = ViewBindings.findChildViewById(rootView, id);
            if (time == null) {
                break missingId;
            }

            id = R.id.tips;
            TextView tips = ViewBindings.findChildViewById(rootView, id);
            if (tips == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout, or this cast throws ClassCastException.
            return new DialogPauseBinding((ConstraintLayout) rootView, resume, time, tips, title);
        }
        // id still holds the last id tried, which is the one whose lookup returned null.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
