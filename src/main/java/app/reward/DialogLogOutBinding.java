/*
 * Gives typed access to the dialog_log_out layout. inflate builds the view tree and passes its
 * root to bind, which requires a child with id know. bind either returns a binding around the root
 * LinearLayout or throws, naming the missing id.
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
 * Binding for the dialog_log_out layout.
 */
public final class DialogLogOutBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    public DialogLogOutBinding(@NonNull LinearLayout rootView, @NonNull TextView know) {
        this.rootView = rootView;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DialogLogOutBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed with attach set to false, so the inflater can build the root's
        // layout params from it; attaching is left to the next step.
        View root = inflater.inflate(R.layout.dialog_log_out, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DialogLogOutBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.know;
            TextView know = ViewBindings.findChildViewById(rootView, id);
            if (know == null) {
                break missingId;
            }

            // This cast throws ClassCastException if the layout's root is not a LinearLayout.
            return new DialogLogOutBinding((LinearLayout) rootView, know);
        }
        // Only reached through the break above; getResourceName turns the id into a name of the
        // form package:id/know for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
