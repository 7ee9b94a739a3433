/*
 * Gives typed access to the dialog_drink_water_set layout, the drink reminder settings form. bind
 * looks up eighteen required children in a fixed order and throws, naming the first id not found.
 * It then passes all of them, plus the root, to the constructor. Six text views are kept as
 * fields: start and end hour, interval, single amount, daily total and the pet label. Elsewhere,
 * DrinkPetBinder writes the chosen reminder's label into pet.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.Switch;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the dialog_drink_water_set layout.
 */
public final class DrinkWaterSetBinding implements ViewBinding {
    /**
     * Returned by getRoot; bind assigns it only after casting the inflated root to
     * ConstraintLayout.
     */
    @NonNull
    private final ConstraintLayout rootView;

    /**
     * Filled from R.id.end_time; the field names differ from several ids, so each pairing is noted
     * where it is looked up.
     */
    @NonNull
    public final TextView endHourView;

    @NonNull
    public final TextView intervalView;

    @NonNull
    public final TextView singleAmountView;

    /**
     * DrinkPetBinder sets this text to the picked reminder setting's label right after storing the
     * setting on the dialog.
     */
    @NonNull
    public final TextView pet;

    @NonNull
    public final TextView startHourView;

    @NonNull
    public final TextView dailyTotalView;

    /**
     * The nineteen parameters follow bind's lookup order after the root. Passing two views of the
     * same type in swapped order compiles, but binds the wrong views to the fields.
     */
    public DrinkWaterSetBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull ImageView close,
            @NonNull ImageView dropDown,
            @NonNull TextView endHourView,
            @NonNull TextView intervalView,
            @NonNull View line,
            @NonNull TextView pet,
            @NonNull TextView petTitle,
            @NonNull TextView remindTime,
            @NonNull TextView remindTips,
            @NonNull TextView remindTitle,
            @NonNull TextView singleAmountView,
            @NonNull TextView singleTitle,
            @NonNull TextView start,
            @NonNull TextView startHourView,
            @NonNull Switch switchButton,
            @NonNull TextView title,
            @NonNull TextView dailyTotalView,
            @NonNull TextView totalTitle) {
        this.rootView = rootView;
        this.endHourView = endHourView;
        this.intervalView = intervalView;
        this.singleAmountView = singleAmountView;
        this.pet = pet;
        this.startHourView = startHourView;
        this.dailyTotalView = dailyTotalView;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static DrinkWaterSetBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static DrinkWaterSetBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is used here only to build the root's layout params; addView below attaches
        // it when requested.
        View root = inflater.inflate(R.layout.dialog_drink_water_set, parent, false);
        // A true attachToParent with a null parent throws when addView is called.
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static DrinkWaterSetBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // All eighteen lookups must succeed, including those for views not kept as fields. The
        // first absent id in this order is the one reported.
        missingId: {
            id = R.id.close;
            ImageView close = ViewBindings.findChildViewById(rootView, id);
            if (close == null) {
                break missingId;
            }

            id = R.id.drop_down;
            ImageView dropDown = ViewBindings.findChildViewById(rootView, id);
            if (dropDown == null) {
                break missingId;
            }

            id = R.id.end_time;
            TextView endHourView = ViewBindings.findChildViewById(rootView, id);
            if (endHourView == null) {
                break missingId;
            }

            id = R.id.interval;
            TextView intervalView = ViewBindings.findChildViewById(rootView, id);
            if (intervalView == null) {
                break missingId;
            }

            // line is fetched as a plain View, so any view type with this id passes.
            id = R.id.line;
            View line = ViewBindings.findChildViewById(rootView, id);
            if (line == null) {
                break missingId;
            }

            id = R.id.pet;
            TextView pet = ViewBindings.findChildViewById(rootView, id);
            if (pet == null) {
                break missingId;
            }

            id = R.id.pet_title;
            TextView petTitle = ViewBindings.findChildViewById(rootView, id);
            if (petTitle == null) {
                break missingId;
            }

            id = R.id.remind_time;
            TextView remindTime = ViewBindings.findChildViewById(rootView, id);
            if (remindTime == null) {
                break missingId;
            }

            id = R.id.remind_tips;
            TextView remindTips = ViewBindings.findChildViewById(rootView, id);
            if (remindTips == null) {
                break missingId;
            }

            id = R.id.remind_title;
            TextView remindTitle = ViewBindings.findChildViewById(rootView, id);
            if (remindTitle == null) {
                break missingId;
            }

            // singleAmountView is the view with id single.
            id = R.id.single;
            TextView singleAmountView = ViewBindings.findChildViewById(rootView, id);
            if (singleAmountView == null) {
                break missingId;
            }

            id = R.id.single_title;
            TextView singleTitle = ViewBindings.findChildViewById(rootView, id);
            if (singleTitle == null) {
                break missingId;
            }

            // R.id.start and R.id.start_time are different views; the start hour field comes from
            // start_time below.
            id = R.id.start;
            TextView start = ViewBindings.findChildViewById(rootView, id);
            if (start == null) {
                break missingId;
            }

            id = R.id.start_time;
            TextView startHourView = ViewBindings.findChildViewById(rootView, id);
            if (startHourView == null) {
                break missingId;
            }

            // Must be a Switch; another view type with this id throws ClassCastException on this
            // assignment.
            id = R.id.switch_button;
            Switch switchButton = ViewBindings.findChildViewById(rootView, id);
            if (switchButton == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            // dailyTotalView is the view with id total, not total_title, which follows.
            id = R.id.total;
            TextView dailyTotalView = ViewBindings.findChildViewById(rootView, id);
            if (dailyTotalView == null) {
                break missingId;
            }

            id = R.id.total_title;
            TextView totalTitle = ViewBindings.findChildViewById(rootView, id);
            if (totalTitle == null) {
                break missingId;
            }

            // The argument order matches the constructor's parameter order exactly, and the root
            // must be a ConstraintLayout for the cast.
            return new DrinkWaterSetBinding((ConstraintLayout) rootView,
                    close, dropDown, endHourView, intervalView, line, pet, petTitle, remindTime,
                    remindTips, remindTitle, singleAmountView, singleTitle, start, startHourView,
                    switchButton, title, dailyTotalView, totalTitle);
        }
        // Only the break path reaches this line; id holds the failed lookup's id, giving for
        // example package:id/switch_button.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
