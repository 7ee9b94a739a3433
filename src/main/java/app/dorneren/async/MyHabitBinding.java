/*
 * Holds the views of the habit page layout, found by id under one root. inflate builds the view
 * tree and hands it to bind. bind looks up every required child in a fixed order and either
 * returns a binding or throws, naming the first id that was not found. Only some of the looked-up
 * views are kept in public fields, but the rest must still be present for bind to succeed.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the activity_my_habit layout.
 */
public final class MyHabitBinding implements ViewBinding {
    @NonNull
    private final ConstraintLayout rootView;

    @NonNull
    public final TextView addHabit;

    @NonNull
    public final ImageView back;

    @NonNull
    public final ImageView calendarView;

    @NonNull
    public final RecyclerView dateSelectorList;

    @NonNull
    public final RecyclerView list;

    @NonNull
    public final RelativeLayout monthSelector;

    @NonNull
    public final ConstraintLayout noContent;

    @NonNull
    public final RecyclerView punchTimeList;

    @NonNull
    public final TextView tvMonth;

    /**
     * noContentIcon, noContentTv, title and titleBarLine are passed in but not stored; bind only
     * checks that they are present.
     */
    public MyHabitBinding(
            @NonNull ConstraintLayout rootView,
            @NonNull TextView addHabit,
            @NonNull ImageView back,
            @NonNull ImageView calendarView,
            @NonNull RecyclerView dateSelectorList,
            @NonNull RelativeLayout monthSelector,
            @NonNull ConstraintLayout noContent,
            @NonNull ImageView noContentIcon,
            @NonNull TextView noContentTv,
            @NonNull RecyclerView punchTimeList,
            @NonNull TextView title,
            @NonNull View titleBarLine,
            @NonNull TextView tvMonth) {
        this.rootView = rootView;
        this.addHabit = addHabit;
        this.back = back;
        this.calendarView = calendarView;
        this.dateSelectorList = dateSelectorList;
        // list is given the same RecyclerView as dateSelectorList; no separate view is looked up
        // for it.
        this.list = dateSelectorList;
        this.monthSelector = monthSelector;
        this.noContent = noContent;
        this.punchTimeList = punchTimeList;
        this.tvMonth = tvMonth;
    }

    @Override
    @NonNull
    public ConstraintLayout getRoot() {
        return rootView;
    }

    @NonNull
    public static MyHabitBinding inflate(@NonNull LayoutInflater inflater) {
        return inflate(inflater, null, false);
    }

    @NonNull
    public static MyHabitBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Passing false stops the inflater from attaching the view; attaching happens just below
        // when asked. attachToParent true with a null parent throws NullPointerException.
        View root = inflater.inflate(R.layout.activity_my_habit, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        // bind throws if any required child is missing, so a broken layout fails at inflate time
        // rather than on first use of a field.
        return bind(root);
    }

    /**
     * Lookups search the descendants of rootView, not rootView itself.
     */
    @NonNull
    public static MyHabitBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Any break lands after this block and skips the return, so the throw below runs only when
        // a lookup came back null.
        missingId: {
            id = R.id.add_habit;
            TextView addHabit = ViewBindings.findChildViewById(rootView, id);
            if (addHabit == null) {
                break missingId;
            }

            id = R.id.back;
            ImageView back = ViewBindings.findChildViewById(rootView, id);
            if (back == null) {
                break missingId;
            }

            id = R.id.calendar_view;
            ImageView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.date_selector_list;
            RecyclerView dateSelectorList = ViewBindings.findChildViewById(rootView, id);
            if (dateSelectorList == null) {
                break missingId;
            }

            id = R.id.month_selector;
            RelativeLayout monthSelector = ViewBindings.findChildViewById(rootView, id);
            if (monthSelector == null) {
                break missingId;
            }

            id = R.id.no_content;
            ConstraintLayout noContent = ViewBindings.findChildViewById(rootView, id);
            if (noContent == null) {
                break missingId;
            }

            id = R.id.no_content_icon;
            ImageView noContentIcon = ViewBindings.findChildViewById(rootView, id);
            if (noContentIcon == null) {
                break missingId;
            }

            id = R.id.no_content_tv;
            TextView noContentTv = ViewBindings.findChildViewById(rootView, id);
            if (noContentTv == null) {
                break missingId;
            }

            id = R.id.punch_time_list;
            RecyclerView punchTimeList = ViewBindings.findChildViewById(rootView, id);
            if (punchTimeList == null) {
                break missingId;
            }

            id = R.id.title;
            TextView title = ViewBindings.findChildViewById(rootView, id);
            if (title == null) {
                break missingId;
            }

            id = R.id.title_bar_line;
            View titleBarLine = ViewBindings.findChildViewById(rootView, id);
            if (titleBarLine == null) {
                break missingId;
            }

            id = R.id.tv_month;
            TextView tvMonth = ViewBindings.findChildViewById(rootView, id);
            if (tvMonth == null) {
                break missingId;
            }

            // Reached only when all twelve lookups found a view. The argument order must match the
            // constructor's parameter order, because several neighbours share a type.
            return new MyHabitBinding((ConstraintLayout) rootView,
                    addHabit, back, calendarView, dateSelectorList, monthSelector, noContent,
                    noContentIcon, noContentTv, punchTimeList, title, titleBarLine, tvMonth);
        }
        // getResourceName gives the form package:type/entry, so a missing back view is reported
        // under the entry name back.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
