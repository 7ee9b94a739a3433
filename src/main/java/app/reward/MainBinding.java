/*
 * Gives typed access to the activity_main views. Both inflate overloads inflate the layout and add
 * it to parent only when asked. They then pass the root to bind, which looks up the required
 * icon_mine child and builds the binding. If that child is missing, bind throws a
 * NullPointerException naming the view.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_main layout.
 */
public final class MainBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ConstraintLayout container;

    @NonNull
    public final ImageView iconMine;

    private MainBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ConstraintLayout container,
            @NonNull ImageView iconMine) {
        this.rootView = rootView;
        this.container = container;
        this.iconMine = iconMine;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MainBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflating with attach set to false returns the layout's own root, which bind needs.
        // Attaching is done by addView instead, so parent must be non-null whenever attachToParent
        // is true.
        View root = inflater.inflate(R.layout.activity_main, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static MainBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.icon_mine;
            ImageView iconMine = ViewBindings.findChildViewById(rootView, id);
            if (iconMine == null) {
                break missingId;
            }

            // The root view is also stored as the container field, so the layout's root must be a
            // ConstraintLayout or the cast throws ClassCastException.
            return new MainBinding((ConstraintLayout) rootView,
                    (ConstraintLayout) rootView, iconMine);
        }
        // getResourceName turns the failed id into its full resource name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
