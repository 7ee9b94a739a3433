/*
 * Holds the root ConstraintLayout of activity_pet_test and its eight required child views: five
 * buttons, a spinner, a frame and a text view. inflate inflates the layout, optionally adds it to
 * a parent, and passes it to bind; bind looks each child up by id in declaration order and builds
 * the binding only when all are found. The first missing view stops the lookup and raises a
 * NullPointerException naming that id.
 */
package common.core.app.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatSpinner;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_pet_test layout.
 */
public final class PetTestBinding implements ViewBinding {
    /**
     * Kept private and returned by getRoot, typed as the concrete ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final Button add;

    @NonNull
    public final Button addToActivity;

    @NonNull
    public final Button addToView;

    @NonNull
    public final Button dismiss;

    @NonNull
    public final Button dismissActivity;

    @NonNull
    public final AppCompatSpinner name;

    @NonNull
    public final FrameLayout showPlatform;

    @NonNull
    public final TextView title;

    /**
     * Stores the views without checking them; bind is what makes sure none is null.
     */
    public PetTestBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull Button add,
            @NonNull Button addToActivity,
            @NonNull Button addToView,
            @NonNull Button dismiss,
            @NonNull Button dismissActivity,
            @NonNull AppCompatSpinner name,
            @NonNull FrameLayout showPlatform,
            @NonNull TextView title) {
        this.rootView = rootView;
        this.add = add;
        this.addToActivity = addToActivity;
        this.addToView = addToView;
        this.dismiss = dismiss;
        this.dismissActivity = dismissActivity;
        this.name = name;
        this.showPlatform = showPlatform;
        this.title = title;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static PetTestBinding inflate(@NonNull LayoutInflater inflater) {
        // With no parent, the inflater cannot build layout params for the root, so its layout_
        // attributes from the XML are not applied.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static PetTestBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated unattached even when attachToParent is true, so the call returns the layout's
        // root rather than the parent, while the parent still supplies its layout params; a null
        // parent with attachToParent true fails on addView.
        View root = inflater.inflate(R.layout.activity_pet_test, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static PetTestBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any break leaves the labelled block and skips the return, so reaching the error path
        // means a lookup failed and id holds the id that failed.
        missingId: {
            id = R.id.add;
            // findChildViewById searches the views below rootView, not rootView itself, and finds
            // nothing when the root is not a ViewGroup.
            Button add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.addToActivity;
            Button addToActivity = ViewBindings.findChildViewById(rootView, id);
            if (addToActivity == null) {
                break missingId;
            }

            id = R.id.addToView;
            Button addToView = ViewBindings.findChildViewById(rootView, id);
            if (addToView == null) {
                break missingId;
            }

            id = R.id.dismiss;
            Button dismiss = ViewBindings.findChildViewById(rootView, id);
            if (dismiss == null) {
                break missingId;
            }

            id = R.id.dismissActivity;
            Button dismissActivity = ViewBindings.findChildViewById(rootView, id);
            if (dismissActivity == null) {
                break missingId;
            }

            id = R.id.name;
            AppCompatSpinner name = ViewBindings.findChildViewById(rootView, id);
            if (name == null) {
                break missingId;
            }

            id = R.id.show_platform;
            FrameLayout showPlatform = ViewBindings.findChildViewById(rootView, id);
            if (showPlatform == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // The cast runs only after every child is found; a root of another class throws
            // ClassCastException here.
            return new PetTestBinding((ConstraintLayout) rootView,
                    add, addToActivity, addToView, dismiss, dismissActivity, name, showPlatform,
                    title);
        }
        // getResourceName gives the full name in package:id/entry form, so the message shows which
        // view the layout lacks.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
