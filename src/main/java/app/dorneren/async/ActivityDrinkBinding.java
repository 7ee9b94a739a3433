/*
 * Ties the views of the activity_drink layout to typed fields. inflate builds the layout and
 * passes its root to bind. bind looks up nine ids in a fixed order and throws with the first
 * missing id's resource name, so the constructor only ever receives real views. Among them are a
 * custom WaveView and a Guideline, each of which must be present and of that type.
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
import androidx.constraintlayout.widget.Guideline;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.view.WaveView;

/**
 * Binding for the activity_drink layout.
 */
public final class ActivityDrinkBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final ImageView addDrink;

    @NonNull
    public final TextView addSingle;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView drinkBg;

    @NonNull
    public final ImageView editSet;

    @NonNull
    public final TextView info;

    @NonNull
    public final ImageView statistics;

    /**
     * bind casts the view at id wave to WaveView, so the layout must use that class or a subclass
     * there.
     */
    @NonNull
    public final WaveView wave;

    /**
     * bind passes arguments by position in this order. addDrink, back, drinkBg, editSet and
     * statistics are all ImageViews, so a reorder on one side alone would still compile.
     */
    public ActivityDrinkBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView addDrink,
            @NonNull TextView addSingle,
            @NonNull ImageView back,
            @NonNull ImageView drinkBg,
            @NonNull ImageView editSet,
            @NonNull TextView info,
            @NonNull ImageView statistics,
            @NonNull Guideline topGuide,
            @NonNull WaveView wave) {
        this.rootView = rootView;
        this.addDrink = addDrink;
        this.addSingle = addSingle;
        this.back = back;
        this.drinkBg = drinkBg;
        this.editSet = editSet;
        this.info = info;
        this.statistics = statistics;
        this.wave = wave;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        // Returns the root bind was given, as a ConstraintLayout.
        return rootView;
    }

    @NonNull
    public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static ActivityDrinkBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Inflated without attaching, so the view passed to bind is the layout's own root; a given
        // parent only lends layout params.
        View root = inflater.inflate(R.layout.activity_drink, parent, false);
        if (attachToParent) {
            // Throws NullPointerException when attachToParent is true but parent is null.
            parent.addView(root);
        }
        return bind(root);
    }

    /**
     * Lookups must match their declared types or the assignment throws ClassCastException;
     * rootView itself must be a ConstraintLayout for the final cast.
     */
    @NonNull
    public static ActivityDrinkBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        missingId: {
            id = R.id.add_drink;
            ImageView addDrink = ViewBindings.findChildViewById(rootView, id);
            if (addDrink == null) {
                break missingId;
            }

            id = R.id.add_single;
            TextView addSingle = ViewBindings.findChildViewById(rootView, id);
            if (addSingle == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.drink_bg;
            ImageView drinkBg = ViewBindings.findChildViewById(rootView, id);
            if (drinkBg == null) {
                break missingId;
            }

            id = R.id.edit_set;
            ImageView editSet = ViewBindings.findChildViewById(rootView, id);
            if (editSet == null) {
                break missingId;
            }

            id = R.id.info;
            TextView info = ViewBindings.findChildViewById(rootView, id);
            if (info == null) {
                break missingId;
            }

            id = R.id.statistics;
            ImageView statistics = ViewBindings.findChildViewById(rootView, id);
            if (statistics == null) {
                break missingId;
            }

            // A Guideline is a View as well, so a layout without top_guide fails bind like any
            // missing widget.
            id = R.id.top_guide;
            Guideline topGuide = ViewBindings.findChildViewById(rootView, id);
            if (topGuide == null) {
                break missingId;
            }

            // Last lookup, so a failure here reports wave.
            id = R.id.wave;
            WaveView wave = ViewBindings.findChildViewById(rootView, id);
            if (wave == null) {
                break missingId;
            }

            return new ActivityDrinkBinding((ConstraintLayout) rootView,
                    addDrink, addSingle, back, drinkBg, editSet, info, statistics, topGuide, wave);
        }
        // id still holds the failed lookup's id, so the message names that view as
        // package:type/entry.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
