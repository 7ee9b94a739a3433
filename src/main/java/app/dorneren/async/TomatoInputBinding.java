/*
 * Wraps the inflated tomato_input layout and exposes its error text and minutes field. inflate
 * builds the tree and hands the root to bind. bind checks error_tip, then minutes_input, before
 * creating the binding. If either is absent, it throws with that view's name.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the tomato_input layout.
 */
public final class TomatoInputBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView errorTip;

    @NonNull
    public final AppCompatEditText minutesInput;

    /**
     * Private, so instances come only from bind, after both children were found.
     */
    private TomatoInputBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView errorTip,
            @NonNull AppCompatEditText minutesInput) {
        this.rootView = rootView;
        this.errorTip = errorTip;
        this.minutesInput = minutesInput;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static TomatoInputBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static TomatoInputBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // A non-null parent supplies LayoutParams for the root without attaching it. addView then
        // attaches it only when asked, and a null parent with attachToParent true throws there.
        View root = inflater.inflate(R.layout.tomato_input, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static TomatoInputBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // A break skips the return and falls through to the throw. id names whichever child was
        // null, and error_tip is checked first.
        missingId: {
            id = R.id.error_tip;
            TextView errorTip = ViewBindings.findChildViewById(rootView, id);
            if (errorTip == null) {
                break missingId;
            }

            id = R.id.minutes_input;
            AppCompatEditText minutesInput = ViewBindings.findChildViewById(rootView, id);
            if (minutesInput == null) {
                break missingId;
            }

            // The cast requires the layout root to be a ConstraintLayout, otherwise
            // ClassCastException is thrown.
            return new TomatoInputBinding((ConstraintLayout) rootView, errorTip, minutesInput);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
