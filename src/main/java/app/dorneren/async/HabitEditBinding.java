/*
 * Gives typed fields for the activity_edit_habit layout under a LinearLayout root: a habit name
 * input, frequency choices, count adjusters and texts, seven weekday labels, a week-days group,
 * and back and save buttons. The inflate methods build the tree and hand it to bind, which
 * resolves each of the twenty children by id in field order and throws NullPointerException naming
 * the first absent one; only when all are found does it build the binding. Several fields are
 * named differently from their layout ids, so the id used for each lookup in bind is the link to
 * the XML.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.constraintlayout.widget.Group;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_edit_habit layout.
 */
public final class HabitEditBinding implements ViewBinding {
    @NonNull
    private final LinearLayout rootView;

    /**
     * Resolved from the title_bar_back id.
     */
    @NonNull
    public final ImageView backButton;

    /**
     * Looked up by the reduce id; countIncreaseButton below comes from add_time.
     */
    @NonNull
    public final ImageView countDecreaseButton;

    @NonNull
    public final ImageView countIncreaseButton;

    /**
     * Looked up as frequency_item; countSuffixText below is frequency_item_2.
     */
    @NonNull
    public final TextView countPrefixText;

    @NonNull
    public final TextView countSuffixText;

    /**
     * The three frequency choices are looked up by the bare ids day, month and week.
     */
    @NonNull
    public final TextView frequencyFixedDays;

    @NonNull
    public final TextView frequencyMonthly;

    @NonNull
    public final TextView frequencyWeekly;

    @NonNull
    public final TextView fridayText;

    @NonNull
    public final TextView mondayText;

    /**
     * Looked up as frequency_content_month; weeklyCountInput at the end of the list is
     * frequency_content.
     */
    @NonNull
    public final TextView monthlyCountInput;

    /**
     * The only field typed as an edit text; it comes from edit_name.
     */
    @NonNull
    public final AppCompatEditText nameInput;

    @NonNull
    public final TextView saturdayText;

    @NonNull
    public final TextView saveButton;

    @NonNull
    public final TextView sundayText;

    @NonNull
    public final TextView thursdayText;

    @NonNull
    public final TextView tuesdayText;

    @NonNull
    public final TextView wednesdayText;

    /**
     * A ConstraintLayout Group from gp_week rather than a container: setting its visibility
     * applies to the views the layout lists in it, not to views nested inside it.
     */
    @NonNull
    public final Group weekDaysLayout;

    @NonNull
    public final TextView weeklyCountInput;

    /**
     * Private, so bind is the only way to build one; arguments arrive in the same order as the
     * fields.
     */
    private HabitEditBinding(
            @NonNull LinearLayout rootView,
            @NonNull ImageView backButton,
            @NonNull ImageView countDecreaseButton,
            @NonNull ImageView countIncreaseButton,
            @NonNull TextView countPrefixText,
            @NonNull TextView countSuffixText,
            @NonNull TextView frequencyFixedDays,
            @NonNull TextView frequencyMonthly,
            @NonNull TextView frequencyWeekly,
            @NonNull TextView fridayText,
            @NonNull TextView mondayText,
            @NonNull TextView monthlyCountInput,
            @NonNull AppCompatEditText nameInput,
            @NonNull TextView saturdayText,
            @NonNull TextView saveButton,
            @NonNull TextView sundayText,
            @NonNull TextView thursdayText,
            @NonNull TextView tuesdayText,
            @NonNull TextView wednesdayText,
            @NonNull Group weekDaysLayout,
            @NonNull TextView weeklyCountInput) {
        this.rootView = rootView;
        this.backButton = backButton;
        this.countDecreaseButton = countDecreaseButton;
        this.countIncreaseButton = countIncreaseButton;
        this.countPrefixText = countPrefixText;
        this.countSuffixText = countSuffixText;
        this.frequencyFixedDays = frequencyFixedDays;
        this.frequencyMonthly = frequencyMonthly;
        this.frequencyWeekly = frequencyWeekly;
        this.fridayText = fridayText;
        this.mondayText = mondayText;
        this.monthlyCountInput = monthlyCountInput;
        this.nameInput = nameInput;
        this.saturdayText = saturdayText;
        this.saveButton = saveButton;
        this.sundayText = sundayText;
        this.thursdayText = thursdayText;
        this.tuesdayText = tuesdayText;
        this.wednesdayText = wednesdayText;
        this.weekDaysLayout = weekDaysLayout;
        this.weeklyCountInput = weeklyCountInput;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitEditBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes no parent, so the root's layout_ attributes are not turned into layout params
        // until it is added to a container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitEditBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // attach is always false here and the root is added below only when attachToParent is
        // true, which needs a non-null parent; bind then runs on the same tree in both cases.
        View root = inflater.inflate(R.layout.activity_edit_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitEditBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Every failed lookup breaks to the throw after this block, so the return inside is
        // reached only when all twenty views exist. Lookups follow field order, not layout order:
        // with both save and gp_week absent, id still holds save when the break happens, so save
        // is named.
        missingId: {
            id = R.id.title_bar_back;
            ImageView backButton = ViewBindings.findChildViewById(rootView, id);
            if (backButton == null) {
                break missingId;
            }

            // The reduce id is also used by HabitCalendarBinding; each binding searches only under
            // its own root, so the two never pick up each other's view.
            id = R.id.reduce;
            ImageView countDecreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (countDecreaseButton == null) {
                break missingId;
            }

            id = R.id.add_time;
            ImageView countIncreaseButton = ViewBindings.findChildViewById(rootView, id);
            if (countIncreaseButton == null) {
                break missingId;
            }

            id = R.id.frequency_item;
            TextView countPrefixText = ViewBindings.findChildViewById(rootView, id);
            if (countPrefixText == null) {
                break missingId;
            }

            id = R.id.frequency_item_2;
            TextView countSuffixText = ViewBindings.findChildViewById(rootView, id);
            if (countSuffixText == null) {
                break missingId;
            }

            id = R.id.day;
            TextView frequencyFixedDays = ViewBindings.findChildViewById(rootView, id);
            if (frequencyFixedDays == null) {
                break missingId;
            }

            id = R.id.month;
            TextView frequencyMonthly = ViewBindings.findChildViewById(rootView, id);
            if (frequencyMonthly == null) {
                break missingId;
            }

            id = R.id.week;
            TextView frequencyWeekly = ViewBindings.findChildViewById(rootView, id);
            if (frequencyWeekly == null) {
                break missingId;
            }

            id = R.id.friday;
            TextView fridayText = ViewBindings.findChildViewById(rootView, id);
            if (fridayText == null) {
                break missingId;
            }

            id = R.id.monday;
            TextView mondayText = ViewBindings.findChildViewById(rootView, id);
            if (mondayText == null) {
                break missingId;
            }

            id = R.id.frequency_content_month;
            TextView monthlyCountInput = ViewBindings.findChildViewById(rootView, id);
            if (monthlyCountInput == null) {
                break missingId;
            }

            id = R.id.edit_name;
            // The lookup's type comes from the assignment, so a view with this id that is not an
            // AppCompatEditText fails with ClassCastException rather than the missing-view
            // message.
            AppCompatEditText nameInput = ViewBindings.findChildViewById(rootView, id);
            if (nameInput == null) {
                break missingId;
            }

            id = R.id.saturday;
            TextView saturdayText = ViewBindings.findChildViewById(rootView, id);
            if (saturdayText == null) {
                break missingId;
            }

            id = R.id.save;
            TextView saveButton = ViewBindings.findChildViewById(rootView, id);
            if (saveButton == null) {
                break missingId;
            }

            id = R.id.sunday;
            TextView sundayText = ViewBindings.findChildViewById(rootView, id);
            if (sundayText == null) {
                break missingId;
            }

            id = R.id.thursday;
            TextView thursdayText = ViewBindings.findChildViewById(rootView, id);
            if (thursdayText == null) {
                break missingId;
            }

            id = R.id.tuesday;
            TextView tuesdayText = ViewBindings.findChildViewById(rootView, id);
            if (tuesdayText == null) {
                break missingId;
            }

            id = R.id.wednesday;
            TextView wednesdayText = ViewBindings.findChildViewById(rootView, id);
            if (wednesdayText == null) {
                break missingId;
            }

            id = R.id.gp_week;
            Group weekDaysLayout = ViewBindings.findChildViewById(rootView, id);
            if (weekDaysLayout == null) {
                break missingId;
            }

            id = R.id.frequency_content;
            TextView weeklyCountInput = ViewBindings.findChildViewById(rootView, id);
            if (weeklyCountInput == null) {
                break missingId;
            }

            // Needs the layout root to be a LinearLayout; the cast fails otherwise.
            return new HabitEditBinding((LinearLayout) rootView,
                    backButton, countDecreaseButton, countIncreaseButton, countPrefixText,
                    countSuffixText, frequencyFixedDays, frequencyMonthly, frequencyWeekly,
                    fridayText, mondayText, monthlyCountInput, nameInput, saturdayText, saveButton,
                    sundayText, thursdayText, tuesdayText, wednesdayText, weekDaysLayout,
                    weeklyCountInput);
        }
        // id still holds the lookup that failed, so the message names it, for example
        // ...:id/gp_week when the group is missing.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
