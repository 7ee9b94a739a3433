/*
 * Gives typed access to the activity_drink layout: a background image and a WaveView indicator.
 * inflate builds the tree and hands its root to bind, which requires drink_bg and then wave. bind
 * wraps both views or throws naming the first id not found.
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
import com.renretro.dorneren.view.WaveView;

/**
 * Binding for the activity_drink layout.
 */
public final class DrinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView contentView;

    @NonNull
    public final WaveView indicatorView;

    /**
     * Private, so instances come only from bind, after both views were found.
     */
    private DrinkBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView contentView,
            @NonNull WaveView indicatorView) {
        this.rootView = rootView;
        this.contentView = contentView;
        this.indicatorView = indicatorView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Layout params come from the parent when one is given; attaching happens only if
        // requested, and then needs a non-null parent.
        View root = inflater.inflate(R.layout.activity_drink, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrinkBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            // The exposed contentView is the view with id drink_bg, so renaming either side needs
            // care.
            id = R.id.drink_bg;
            ImageView contentView = ViewBindings.findChildViewById(rootView, id);
            if (contentView == null) {
                break missingId;
            }

            // indicatorView is the view with id wave; a view of another type under this id fails
            // with ClassCastException.
            id = R.id.wave;
            WaveView indicatorView = ViewBindings.findChildViewById(rootView, id);
            if (indicatorView == null) {
                break missingId;
            }

            // The root must be a ConstraintLayout for this cast to pass.
            return new DrinkBinding((ConstraintLayout) rootView, contentView, indicatorView);
        }
        // The name comes from whichever of the two lookups failed, for example package:id/wave.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
