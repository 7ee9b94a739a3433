/*
 * Gives typed access to the fragment_habit_calendar layout: a NestedScrollView root holding a
 * calendar widget, a date label, add and reduce images and a RecyclerView list. The inflate
 * methods build the tree and pass it to bind, which resolves all five children by id and fails
 * with NullPointerException naming the first one it cannot find. The constructor is public, so
 * code may also assemble a binding from views it already holds, with no lookup or check at all.
 */
package app.dorneren.async;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;

import com.elvivik.calendarview.widget.CalendarView;
import com.renretro.beautify.collection.pets.R;

/**
 * Binding for the fragment_habit_calendar layout.
 */
public final class HabitCalendarBinding implements ViewBinding {
    @NonNull
    private final NestedScrollView rootView;

    @NonNull
    public final ImageView add;

    @NonNull
    public final CalendarView calendarView;

    @NonNull
    public final TextView date;

    @NonNull
    public final RecyclerView listCalendarPunchRecode;

    @NonNull
    public final ImageView reduce;

    public HabitCalendarBinding(
            @NonNull NestedScrollView rootView,
            @NonNull ImageView add,
            @NonNull CalendarView calendarView,
            @NonNull TextView date,
            @NonNull RecyclerView listCalendarPunchRecode,
            @NonNull ImageView reduce) {
        this.rootView = rootView;
        this.add = add;
        this.calendarView = calendarView;
        this.date = date;
        this.listCalendarPunchRecode = listCalendarPunchRecode;
        this.reduce = reduce;
    }

    @Override
    @NonNull
    public NestedScrollView getRoot() {
        return rootView;
    }

    @NonNull
    public static HabitCalendarBinding inflate(@NonNull LayoutInflater inflater) {
        // Passes a null parent and no attaching, so the root's layout_ size attributes have no
        // parent to turn into layout params until the root is added somewhere.
        return inflate(inflater, null, false);
    }

    @NonNull
    public static HabitCalendarBinding inflate(@NonNull LayoutInflater inflater,
            @Nullable ViewGroup parent, boolean attachToParent) {
        // Always inflated with attach false; when attachToParent is true the root is added just
        // below instead, before bind runs, so bind sees the same tree either way.
        View root = inflater.inflate(R.layout.fragment_habit_calendar, parent, false);
        if (attachToParent) {
            parent.addView(root);
        }
        return bind(root);
    }

    @NonNull
    public static HabitCalendarBinding bind(@NonNull View rootView) {
        // Each id is set before its lookup, so a failed lookup reports that view.
        int id;
        // Checks run in field order: add, calendar_view, date, list_calendar_punch_recode, reduce.
        // If both date and reduce are missing, id still holds date at the break, so date is the
        // one reported.
        missingId: {
            id = R.id.add;
            ImageView add = ViewBindings.findChildViewById(rootView, id);
            if (add == null) {
                break missingId;
            }

            id = R.id.calendar_view;
            CalendarView calendarView = ViewBindings.findChildViewById(rootView, id);
            if (calendarView == null) {
                break missingId;
            }

            id = R.id.date;
            TextView date = ViewBindings.findChildViewById(rootView, id);
            if (date == null) {
                break missingId;
            }

            id = R.id.list_calendar_punch_recode;
            RecyclerView listCalendarPunchRecode = ViewBindings.findChildViewById(rootView, id);
            if (listCalendarPunchRecode == null) {
                break missingId;
            }

            id = R.id.reduce;
            ImageView reduce = ViewBindings.findChildViewById(rootView, id);
            if (reduce == null) {
                break missingId;
            }

            // Reached only after all five lookups succeeded; the cast needs the layout root to be
            // a NestedScrollView.
            return new HabitCalendarBinding((NestedScrollView) rootView,
                    add, calendarView, date, listCalendarPunchRecode, reduce);
        }
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
