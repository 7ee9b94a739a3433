/*
 * Holds typed references to the views of the activity_edit_habit layout, so callers need not look
 * each one up by id. A caller gets an instance from inflate, which inflates the layout and hands
 * its root to bind, or by calling bind directly on a root that is already inflated. bind looks up
 * every required child in a fixed order and turns the three included sub-layouts into their own
 * binding objects. It builds the instance only when every lookup succeeds; the first missing view
 * stops it with a NullPointerException naming that view's resource id.
 */
package app.reward;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.AppCompatEditText;
import androidx.appcompat.widget.SwitchCompat;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.constraintlayout.widget.Group;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import app.dorneren.async.RemindBinding;
import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_edit_habit layout.
 */
public final class EditHabitBinding implements ViewBinding {
    /**
     * Root of the inflated layout. bind casts its argument to LinearLayout only after all lookups
     * pass, so a root of another type throws ClassCastException at that point.
     */
    @NonNull
    private final LinearLayout rootView;

    @NonNull
    public final TextView addButton;

    @NonNull
    public final AppCompatEditText etName;

    @NonNull
    public final ImageView ivAdd;

    @NonNull
    public final ImageView ivBack;

    @NonNull
    public final ImageView ivSubtract;

    /**
     * A ConstraintLayout Group references other views by id rather than containing them, so the
     * weekday text views are still bound one by one below.
     */
    @NonNull
    public final Group layoutWeekDays;

    /**
     * Binding of the included view with id punch, built by PanelBinding.bind from that view.
     */
    @NonNull
    public final PanelBinding panel;

    /**
     * Built by bindPunchEnd from the view with id punch_end.
     */
    @NonNull
    public final PunchEndBinding punchEnd;

    /**
     * Built by bindRemindBinding from the view with id remind, whose root must be a
     * ConstraintLayout.
     */
    @NonNull
    public final RemindBinding remindBinding;

    @NonNull
    public final TextView tvEveryDay;

    @NonNull
    public final TextView tvFri;

    @NonNull
    public final TextView tvIntervalPrefix;

    @NonNull
    public final TextView tvIntervalSuffix;

    @NonNull
    public final TextView tvMon;

    @NonNull
    public final TextView tvMonth;

    @NonNull
    public final TextView tvMonthInterval;

    @NonNull
    public final TextView tvSat;

    @NonNull
    public final TextView tvSave;

    @NonNull
    public final TextView tvSun;

    @NonNull
    public final TextView tvThus;

    @NonNull
    public final TextView tvTus;

    @NonNull
    public final TextView tvWed;

    @NonNull
    public final TextView tvWeek;

    @NonNull
    public final TextView tvWeekInterval;

    /**
     * Only bind calls this, and only after every lookup has succeeded, so no field of a
     * constructed instance is null.
     */
    private EditHabitBinding(
            @NonNull LinearLayout rootView,
            @NonNull TextView addButton,
            @NonNull AppCompatEditText etName,
            @NonNull ImageView ivAdd,
            @NonNull ImageView ivBack,
            @NonNull ImageView ivSubtract,
            @NonNull Group layoutWeekDays,
            @NonNull PanelBinding panel,
            @NonNull PunchEndBinding punchEnd,
            @NonNull RemindBinding remindBinding,
            @NonNull TextView tvEveryDay,
            @NonNull TextView tvFri,
            @NonNull TextView tvIntervalPrefix,
            @NonNull TextView tvIntervalSuffix,
            @NonNull TextView tvMon,
            @NonNull TextView tvMonth,
            @NonNull TextView tvMonthInterval,
            @NonNull TextView tvSat,
            @NonNull TextView tvSave,
            @NonNull TextView tvSun,
            @NonNull TextView tvThus,
            @NonNull TextView tvTus,
            @NonNull TextView tvWed,
            @NonNull TextView tvWeek,
            @NonNull TextView tvWeekInterval) {
        this.rootView = rootView;
        this.addButton = addButton;
        this.etName = etName;
        this.ivAdd = ivAdd;
        this.ivBack = ivBack;
        this.ivSubtract = ivSubtract;
        this.layoutWeekDays = layoutWeekDays;
        this.panel = panel;
        this.punchEnd = punchEnd;
        this.remindBinding = remindBinding;
        this.tvEveryDay = tvEveryDay;
        this.tvFri = tvFri;
        this.tvIntervalPrefix = tvIntervalPrefix;
        this.tvIntervalSuffix = tvIntervalSuffix;
        this.tvMon = tvMon;
        this.tvMonth = tvMonth;
        this.tvMonthInterval = tvMonthInterval;
        this.tvSat = tvSat;
        this.tvSave = tvSave;
        this.tvSun = tvSun;
        this.tvThus = tvThus;
        this.tvTus = tvTus;
        this.tvWed = tvWed;
        this.tvWeek = tvWeek;
        this.tvWeekInterval = tvWeekInterval;
    }

    @Override
    @NonNull
    public LinearLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static EditHabitBinding inflate(@NonNull LayoutInflater inflater) {
        // Inflates with no parent and leaves the view unattached, so layout params in the XML root
        // are not resolved against any container.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static EditHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // The parent is passed only so layout params can be built. attachToParent is deliberately
        // given as false here, so inflate returns the root itself rather than the parent, and
        // addView below does the attaching.
        View root = inflater.inflate(R.layout.activity_edit_habit, parent, false);
        if (attachToParent) {
            // parent is dereferenced here, so passing attachToParent true requires a non-null
            // parent.
            parent.addView(root);
        }
        // bind runs after the view is attached, so if it throws for a missing view, the root is
        // already a child of parent.
        return bind(root);
    }

    /**
     * Views are only searched for, never created, so the root must come from a layout that has
     * every id below with a matching view type.
     */
    @NonNull
    public static EditHabitBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Labeled block: any failed lookup breaks out to the code after the block, which reports
        // whatever id was assigned last. Reaching the return inside means every view was found.
        missingId: {
            id = R.id.save;
            TextView addButton = ViewBindings.findChildViewById(rootView, id);
            if (addButton == null) {
                break missingId;
            }

            id = R.id.edit_name;
            // findChildViewById is generic and the result is assigned without a check, so a view
            // of another class at this id throws ClassCastException instead of the missing-view
            // error.
            AppCompatEditText etName = ViewBindings.findChildViewById(rootView, id);
            if (etName == null) {
                break missingId;
            }

            id = R.id.add_time;
            ImageView ivAdd = ViewBindings.findChildViewById(rootView, id);
            if (ivAdd == null) {
                break missingId;
            }

            id = R.id.title_bar_back;
            ImageView ivBack = ViewBindings.findChildViewById(rootView, id);
            if (ivBack == null) {
                break missingId;
            }

            id = R.id.reduce;
            ImageView ivSubtract = ViewBindings.findChildViewById(rootView, id);
            if (ivSubtract == null) {
                break missingId;
            }

            id = R.id.gp_week;
            Group layoutWeekDays = ViewBindings.findChildViewById(rootView, id);
            if (layoutWeekDays == null) {
                break missingId;
            }

            id = R.id.punch;
            // Included layouts are first found as plain Views and then handed to their own
            // binders, which look up their inner children themselves.
            View panelView = ViewBindings.findChildViewById(rootView, id);
            if (panelView == null) {
                break missingId;
            }
            // PanelBinding.bind may throw for a view missing inside the panel; in that case the
            // later lookups here never run.
            PanelBinding panel = PanelBinding.bind(panelView);

            id = R.id.punch_end;
            View punchEndView = ViewBindings.findChildViewById(rootView, id);
            if (punchEndView == null) {
                break missingId;
            }
            // bindPunchEnd throws with an id from inside punch_end, such as punch_end_time, not
            // with punch_end itself.
            PunchEndBinding punchEnd = bindPunchEnd(punchEndView);

            id = R.id.remind;
            View remindBindingView = ViewBindings.findChildViewById(rootView, id);
            if (remindBindingView == null) {
                break missingId;
            }
            // When several remind children are missing, the error names the first one in
            // bindRemindBinding's lookup order.
            RemindBinding remindBinding = bindRemindBinding(remindBindingView);

            id = R.id.day;
            TextView tvEveryDay = ViewBindings.findChildViewById(rootView, id);
            if (tvEveryDay == null) {
                break missingId;
            }

            id = R.id.friday;
            TextView tvFri = ViewBindings.findChildViewById(rootView, id);
            if (tvFri == null) {
                break missingId;
            }

            id = R.id.frequency_item;
            TextView tvIntervalPrefix = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalPrefix == null) {
                break missingId;
            }

            id = R.id.frequency_item_2;
            TextView tvIntervalSuffix = ViewBindings.findChildViewById(rootView, id);
            if (tvIntervalSuffix == null) {
                break missingId;
            }

            id = R.id.monday;
            TextView tvMon = ViewBindings.findChildViewById(rootView, id);
            if (tvMon == null) {
                break missingId;
            }

            id = R.id.month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            id = R.id.frequency_content_month;
            TextView tvMonthInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvMonthInterval == null) {
                break missingId;
            }

            id = R.id.saturday;
            TextView tvSat = ViewBindings.findChildViewById(rootView, id);
            if (tvSat == null) {
                break missingId;
            }

            id = R.id.save;
            TextView tvSave = ViewBindings.findChildViewById(rootView, id);
            if (tvSave == null) {
                break missingId;
            }

            id = R.id.sunday;
            TextView tvSun = ViewBindings.findChildViewById(rootView, id);
            if (tvSun == null) {
                break missingId;
            }

            id = R.id.thursday;
            TextView tvThus = ViewBindings.findChildViewById(rootView, id);
            if (tvThus == null) {
                break missingId;
            }

            id = R.id.tuesday;
            TextView tvTus = ViewBindings.findChildViewById(rootView, id);
            if (tvTus == null) {
                break missingId;
            }

            id = R.id.wednesday;
            TextView tvWed = ViewBindings.findChildViewById(rootView, id);
            if (tvWed == null) {
                break missingId;
            }

            id = R.id.week;
            TextView tvWeek = ViewBindings.findChildViewById(rootView, id);
            if (tvWeek == null) {
                break missingId;
            }

            id = R.id.frequency_content;
            TextView tvWeekInterval = ViewBindings.findChildViewById(rootView, id);
            if (tvWeekInterval == null) {
                break missingId;
            }

            // Arguments follow the constructor's parameter order. Most are TextViews, so two
            // swapped arguments would still compile but would bind the fields to the wrong views.
            return new EditHabitBinding((LinearLayout) rootView,
                    addButton, etName, ivAdd, ivBack, ivSubtract, layoutWeekDays, panel, punchEnd,
                    remindBinding, tvEveryDay, tvFri, tvIntervalPrefix, tvIntervalSuffix, tvMon,
                    tvMonth, tvMonthInterval, tvSat, tvSave, tvSun, tvThus, tvTus, tvWed, tvWeek,
                    tvWeekInterval);
        }
        // Example: if the lookup for R.id.week returns null, id still holds that value, and
        // getResourceName gives a package-qualified name ending in id/week.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the included punch_end view, whose binding class has no bind method.
     */
    @NonNull
    private static PunchEndBinding bindPunchEnd(@NonNull View view) {
        // Same labeled-block pattern as bind, applied to the single required child of the
        // punch_end layout.
        int id;
        missingId: {
            id = R.id.punch_end_time;
            TextView punchEndTime = ViewBindings.findChildViewById(view, id);
            if (punchEndTime == null) {
                break missingId;
            }

            // The included root is cast to LinearLayout only after its child is found; a root of
            // another type throws ClassCastException.
            return new PunchEndBinding((LinearLayout) view, punchEndTime);
        }
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }

    /**
     * Binds the included remind view, whose binding class has no bind method.
     */
    @NonNull
    private static RemindBinding bindRemindBinding(@NonNull View view) {
        int id;
        missingId: {
            // Lookups run in this order, so if both add_remind and rv are missing, the error names
            // add_remind.
            id = R.id.add_remind;
            TextView addRemind = ViewBindings.findChildViewById(view, id);
            if (addRemind == null) {
                break missingId;
            }

            id = R.id.remind_info;
            TextView remindInfo = ViewBindings.findChildViewById(view, id);
            if (remindInfo == null) {
                break missingId;
            }

            id = R.id.remind_sw;
            // The remind_sw id must resolve to a SwitchCompat; a plain view at that id fails the
            // assignment with ClassCastException.
            SwitchCompat remindSw = ViewBindings.findChildViewById(view, id);
            if (remindSw == null) {
                break missingId;
            }

            id = R.id.remind_title;
            TextView remindTitle = ViewBindings.findChildViewById(view, id);
            if (remindTitle == null) {
                break missingId;
            }

            id = R.id.rv;
            RecyclerView rv = ViewBindings.findChildViewById(view, id);
            if (rv == null) {
                break missingId;
            }

            // The included root must be a ConstraintLayout. Any other type throws
            // ClassCastException here rather than the NullPointerException used for missing views.
            return new RemindBinding((ConstraintLayout) view,
                    addRemind, remindInfo, remindSw, remindTitle, rv);
        }
        // id still holds the failed lookup's value, so the message names the missing child of the
        // remind layout.
        String missingId = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
