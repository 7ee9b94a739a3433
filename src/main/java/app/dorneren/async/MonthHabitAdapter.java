/*
 * Feeds the month tab's habit list. Each position takes one Habit from items and binds it into a
 * RowHolder borrowed from WeekAdapter, together with a fresh day adapter built on the shared
 * CalendarViewModel.
 */
package app.dorneren.async;

import android.view.ViewGroup;

import androidx.recyclerview.widget.RecyclerView;

import com.renretro.dorneren.page.function.habit.calendar.CalendarViewModel;

import java.util.ArrayList;
import java.util.List;

import app.reward.Habit;
import kotlin.jvm.internal.Intrinsics;

/**
 * Rows of the month tab: one per habit, its icon followed by one CalendarAdapter cell for each day
 * of the shown month.
 */
public final class MonthHabitAdapter extends RecyclerView.Adapter<WeekAdapter.RowHolder> {
    public final CalendarViewModel viewModel;
    /**
     * MonthHabitObserver replaces this list wholesale. Every element must be a Habit, or binding
     * throws ClassCastException.
     */
    public List<?> items = new ArrayList<>();

    public MonthHabitAdapter(CalendarViewModel viewModel) {
        Intrinsics.checkNotNullParameter(viewModel, "viewModel");
        this.viewModel = viewModel;
    }

    @Override
    public int getItemCount() {
        return items.size();
    }

    @Override
    public WeekAdapter.RowHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return WeekAdapter.RowHolder.create(parent);
    }

    @Override
    public void onBindViewHolder(WeekAdapter.RowHolder holder, int position) {
        Habit habit = (Habit) items.get(position);
        // A new adapter on every bind means a recycled row never keeps the previous habit's days.
        CalendarAdapter dayAdapter = new CalendarAdapter(viewModel);
        dayAdapter.setHabit(habit);
        holder.bind(habit, dayAdapter);
    }
}
