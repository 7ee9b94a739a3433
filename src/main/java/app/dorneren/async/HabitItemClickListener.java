package app.dorneren.async;

import android.view.View;

import androidx.lifecycle.ViewModelKt;

import com.renretro.beautify.collection.pets.R;
import com.renretro.dorneren.App;
import com.renretro.dorneren.page.function.habit.my.MyHabitActivity;
import com.renretro.dorneren.page.function.habit.my.MyHabitViewModel;

import java.util.List;

import app.reward.CalendarDay;
import app.reward.ClickThrottle;
import app.reward.Habit;
import kotlin.Unit;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Intrinsics;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

/**
 * Click on a habit row of the habit page: punches the habit for the day the date bar shows. A day
 * that is already punched goes to the adapter's long-click handling instead.
 */
public final class HabitItemClickListener implements View.OnClickListener {
    public final Habit habit;
    public final HabitAdapter adapter;
    public final HabitAdapter.HabitViewHolder viewHolder;

    public HabitItemClickListener(Habit habit, HabitAdapter adapter, HabitAdapter.HabitViewHolder viewHolder) {
        Intrinsics.checkNotNullParameter(habit, "habit");
        this.habit = habit;
        this.adapter = adapter;
        this.viewHolder = viewHolder;
    }

    @Override
    public void onClick(View view) {
        Intrinsics.checkNotNullParameter(view, "view");
        // Rapid repeat clicks are ignored.
        if (ClickThrottle.isFastClick(view)) {
            return;
        }
        int selectedDate = DateSelectorAdapter.formatSelectedDate();
        List<CalendarDay> records = habit.getPunchCountType().getPunchRecords();
        for (CalendarDay record : records) {
            if (record.getRecode() == selectedDate) {
                adapter.onItemLongClick.invoke(habit);
                return;
            }
        }
        MyHabitActivity activity = (MyHabitActivity) viewHolder.binding.root.getContext();
        MyHabitViewModel model = activity.getViewModel();
        // The record carries the punch time in milliseconds and an empty feel.
        records.add(new CalendarDay(selectedDate, String.valueOf(System.currentTimeMillis()), ""));
        // Once the server has the habit, the list is rebuilt so the row shows the punch.
        Function0<Unit> onSaved = () -> {
            FragmentBindingKt.showToast(App.getInstance(), R.string.punch_succ);
            model.resetHabits(model.habits);
            return Unit.INSTANCE;
        };
        BuildersKt.launch(ViewModelKt.getViewModelScope(model), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> HabitUpdateCoroutineKt.habitUpdateCoroutine(habit, onSaved, continuation));
    }
}
