/*
 * Builds the week tab's list, where each row shows a habit's icon and a nested horizontal
 * RecyclerView of day cells. RowHolder.create builds row views in code, sized from dimension
 * resources. onBindViewHolder pairs each Habit in items with a fresh HabitCalendarAdapter that
 * shares the CalendarViewModel. items is an untyped list cast to Habit at bind time, so any other
 * element fails there.
 */
package app.dorneren.async;

import android.content.Context;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.LinearLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;

import java.util.ArrayList;
import java.util.List;

import app.reward.Habit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the week tab: one per habit, its icon followed by the seven day cells of
 * HabitCalendarAdapter. The observer of weekHabits replaces items and sets the adapter again.
 */
public final class WeekAdapter extends RecyclerView.Adapter<WeekAdapter.RowHolder> {
    public final CalendarViewModel viewModel;
    /**
     * Starts empty, so getItemCount is 0 before any habits arrive.
     */
    public List<?> items = new ArrayList<>();

    public WeekAdapter(CalendarViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(RowHolder holder, int position) {
        Habit habit = (Habit) items.get(position);
        // A new day adapter is made on each bind, so a recycled row drops the previous habit's day
        // cells.
        holder.bind(habit, new HabitCalendarAdapter(viewModel, habit, 0));
    }

    /**
     * A horizontal row: the habit's icon, then its day cells.
     */
    public static final class RowHolder extends RecyclerView.ViewHolder {
        public final ImageView icon;
        public final RecyclerView days;

        public RowHolder(LinearLayout row, ImageView icon, RecyclerView days) {
            super(row);
            this.icon = icon;
            this.days = days;
        }

        public static RowHolder create(ViewGroup parent) {
            Context context = parent.getContext();
            int margin = context.getResources().getDimensionPixelSize(R.dimen.habit_calendar_layout_container_margin);
            int iconSize = context.getResources().getDimensionPixelSize(R.dimen.habit_calendar_icon);
            LinearLayout row = new LinearLayout(context);
            row.setOrientation(LinearLayout.HORIZONTAL);
            // RecyclerView.LayoutParams are used because the row is a direct child of the outer
            // RecyclerView; the match_parent width leaves room for the day list to stretch.
            row.setLayoutParams(new RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT));
            row.setPadding(margin, margin, margin, margin);
            ImageView icon = new ImageView(context);
            LinearLayout.LayoutParams iconParams = new LinearLayout.LayoutParams(iconSize, iconSize);
            iconParams.setMarginEnd(margin);
            row.addView(icon, iconParams);
            RecyclerView days = new RecyclerView(context);
            days.setLayoutManager(new LinearLayoutManager(context, LinearLayoutManager.HORIZONTAL, false));
            // Zero width with weight 1 gives the day list all the row width left after the padding
            // and the icon with its end margin.
            row.addView(days, new LinearLayout.LayoutParams(0, ViewGroup.LayoutParams.WRAP_CONTENT, 1f));
            return new RowHolder(row, icon, days);
        }

        /**
         * The icon is a drawable named by the habit, e.g. "ic_run".
         */
        public void bind(Habit habit, RecyclerView.Adapter<?> dayAdapter) {
            Context context = icon.getContext();
            // When no drawable has that name, getIdentifier yields 0, which leaves the icon
            // without an image.
            icon.setImageResource(context.getResources().getIdentifier(habit.getIcon(), "drawable", context.getPackageName()));
            days.setAdapter(dayAdapter);
        }
    }
}
