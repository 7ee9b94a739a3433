/*
 * Holds the one view reference the exit_dialog layout needs, reminderText, along with its
 * LinearLayout root. inflate inflates the layout, optionally adds it to a parent, and passes the
 * root to bind. bind looks up reminderText and throws a NullPointerException naming the id if it
 * is missing.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the exit_dialog layout.
 */
public final class ExitDialogBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView reminderText;

    private ExitDialogBinding(@NonNull LinearLayout rootView, @NonNull TextView reminderText) {
        this.rootView = rootView;
        this.reminderText = reminderText;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ExitDialogBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attachToParent is given to inflate as false and applied through addView instead, so
        // inflate returns the root itself; a true flag needs a non-null parent.
        View root = inflater.inflate(R.layout.exit_dialog, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static ExitDialogBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // The labeled block sends a failed lookup to the message code below; reaching the return
        // means the view was found.
        missingId: {
            id = R.id.reminder_text;
            TextView reminderText = ViewBindings.findChildViewById(rootView, id);
            if (reminderText == null) {
                break missingId;
            }

            // The root is cast only after the lookup succeeds; a root that is not a LinearLayout
            // throws ClassCastException.
            return new ExitDialogBinding((LinearLayout) rootView, reminderText);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
