/*
 * Keeps the current list of Habit objects and the date it is shown for, and publishes month,
 * calendar and weekday through LiveData. Each entry point, initDate for the current time or
 * resetHabits for the date held in DateSelectorAdapter, first runs updateHabits and only then
 * posts the date values. updateHabits replaces the list, saves it as JSON through JsonStore and
 * rebuilds the per-type groups. Because of that order, observers reacting to a post find the
 * groups already rebuilt. selectedHabit is the shared input for deleteSelectedHabit and
 * resetSelectedPunch, which hand it to coroutines launched in viewModelScope.
 */
package com.renretro.dorneren.page.function.habit.my;

import android.text.TextUtils;

import androidx.lifecycle.MutableLiveData;
import androidx.lifecycle.SavedStateHandle;
import androidx.lifecycle.ViewModel;

import com.google.gson.Gson;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.HashMap;
import java.util.List;

import androidx.lifecycle.ViewModelKt;

import app.dorneren.async.DateSelectorAdapter;
import app.reward.CalendarDay;
import app.reward.CalendarInfo;
import app.reward.CancelPunchCoroutineKt;
import app.reward.DeleteHabitCoroutine;
import app.reward.Habit;
import app.reward.HabitTypes;
import kotlin.collections.CollectionsKt;
import kotlin.coroutines.EmptyCoroutineContext;
import kotlin.coroutines.jvm.internal.Boxing;
import kotlin.jvm.internal.Intrinsics;
import app.reward.JsonStore;
import kotlin.Lazy;
import kotlin.LazyKt;
import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;

public final class MyHabitViewModel extends ViewModel {

    /**
     * Replaced on every updateHabits call, and passed to cancelPunch by resetSelectedPunch.
     */
    public List<Habit> habits = new ArrayList();

    /**
     * One list per key from HabitTypes.getAll(); every updateHabits call overwrites those keys,
     * and one habit can sit in several groups.
     */
    public HashMap<Integer, List<Habit>> habitsByType;

    public MutableLiveData<CalendarInfo> calendarData;

    public MutableLiveData<Integer> weekdayData;

    public MutableLiveData<Integer> monthData;

    /**
     * Set only by initDate, from the current time: year, 1-based month and day of the month;
     * resetHabits leaves them unchanged.
     */
    public int year;
    public int month;
    public int day;

    public MyHabitViewModel(SavedStateHandle savedStateHandle) {
        super();
        Intrinsics.checkNotNullParameter(savedStateHandle, "savedStateHandle");
        // Neither lazy value is built here; each factory runs once, on the first getValue.
        this.gson = LazyKt.lazy(GsonHolder.INSTANCE);
        this.habitRepository = LazyKt.lazy(HabitRepositoryHolder.INSTANCE);
        this.monthData = new MutableLiveData();

        this.calendarData = new MutableLiveData();

        // Starts at 1 so observers have a weekday before any post; initDate later posts 0 for
        // Sunday through 6 for Saturday.
        this.weekdayData = new MutableLiveData(1);

        this.habitsByType = new HashMap();
    }

    public final Gson getGson() {
        return (Gson) this.gson.getValue();
    }

    /**
     * Stores the list, saves its JSON and regroups it by type, returning the JSON string.
     */
    public final String updateHabits(List<Habit> habitList) {
        // The list is new, so adding or removing items in the caller's list does not change
        // habits, but both lists share the same Habit objects.
        this.habits = CollectionsKt.toMutableList((java.util.Collection<Habit>) habitList);
        String msg = getGson().toJson(this.habits).toString();
        if (!TextUtils.isEmpty(msg)) {
            JsonStore.INSTANCE.save(msg);
        }

        // Example for key 3: a habit whose count type is 1 or 2 joins, and a habit of another type
        // with punch dates [3, 5] joins too, landing under keys 3 and 5 only.
        int[] types = HabitTypes.getAll();
        int length = types.length;

        for (int i = 0; i < length; ++i) {
            int type = types[i];
            Integer key = Boxing.boxInt(type);
            // types 1 and 2 belong to every group, the others only where listed
            ArrayList<Habit> matched = new ArrayList<>();
            for (Habit habit : this.habits) {
                if (habit.getPunchCountType().getType() == 1 || habit.getPunchCountType().getType() == 2
                        || habit.getPunchCountType().getPunchDates().contains(Boxing.boxInt(type))) {
                    matched.add(habit);
                }
            }
            // put replaces the group from the previous call; keys absent from getAll keep their
            // old lists.
            this.habitsByType.put(key, matched);
        }

        Intrinsics.checkNotNullParameter("toString: " + msg, "msg");
        return msg;
    }

    /**
     * Refreshes habits, then posts the date the date bar shows instead of today's date.
     */
    public final void resetHabits(List<Habit> habitList) {
        this.updateHabits(habitList);
        // postValue delivers on the main thread later, and if several posts to one LiveData come
        // before that, observers see only the last.
        this.monthData.postValue(DateSelectorAdapter.displayMonth);

        this.calendarData.postValue(
                new CalendarInfo(
                        DateSelectorAdapter.displayYear, DateSelectorAdapter.displayMonth, DateSelectorAdapter.dayCount,
                        DateSelectorAdapter.selectedWeekday, DateSelectorAdapter.todayIndex
                )
        );

        this.weekdayData.postValue(DateSelectorAdapter.selectedWeekday);
    }

    /**
     * Deletes the habit a row's long click picked, on the server and then from the list.
     */
    public final void deleteSelectedHabit() {
        // Read into a local so the coroutine acts on this habit even if selectedHabit changes
        // before it runs.
        final Habit habit = this.selectedHabit;
        if (habit == null) {
            return;
        }
        // The job belongs to viewModelScope, so it is cancelled when the ViewModel is cleared.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> DeleteHabitCoroutine.INSTANCE.deleteHabit(habit, this, continuation));
    }

    /**
     * Takes back the selected habit's punch for the day the date bar shows and saves the habit.
     */
    public final void resetSelectedPunch() {
        final Habit habit = this.selectedHabit;
        if (habit == null) {
            return;
        }
        // Punch records whose recode equals this key belong to the day shown.
        int dateKey = DateSelectorAdapter.formatSelectedDate();
        List<CalendarDay> records = habit.getPunchCountType().getPunchRecords();
        // Walks backward so removing an entry never shifts indices still to visit; every match is
        // removed, duplicates included, and if none match cancelPunch still runs on the unchanged
        // habit.
        for (int i = records.size() - 1; i >= 0; --i) {
            if (records.get(i).getRecode() == dateKey) {
                records.remove(i);
            }
        }
        // The records are removed from the in-memory habit before the coroutine starts, so the
        // habit it receives already lacks them.
        BuildersKt.launch(ViewModelKt.getViewModelScope(this), EmptyCoroutineContext.INSTANCE, CoroutineStart.DEFAULT,
                (scope, continuation) -> CancelPunchCoroutineKt.cancelPunch(this, this.habits, habit, continuation));
    }

    /**
     * Calendar field 1 is YEAR, 2 the 0-based MONTH, 5 DAY_OF_MONTH and 7 DAY_OF_WEEK, which runs
     * 1 (Sunday) to 7.
     */
    public static final void initDate(MyHabitViewModel model, List<Habit> habitList) {
        model.updateHabits(habitList);
        Date current = new Date(System.currentTimeMillis());
        var instance = Calendar.getInstance();
        instance.setTime(current);
        model.year = instance.get(1);
        var month = instance.get(2) + 1;
        model.month = month;
        // Example on day 15 of a 30-day month that falls on a Wednesday: day is 14 here, the
        // increment below restores model.day to 15, weekday is 3, and calendarData gets 30 days,
        // weekday 3 and the zero-based index 14.
        var day = instance.get(5) - 1;
        model.day = day;
        var weekday = instance.get(7) - 1;
        day++;
        model.day = day;
        // DAY_OF_WEEK minus 1 gives 0 for Sunday through 6 for Saturday; this line only guards
        // against values below zero.
        weekday = weekday < 0 ? 0 : weekday;
        model.monthData.postValue(month);

        model.calendarData.postValue(    // 初始化
                new CalendarInfo(model.year, model.month, instance.getActualMaximum(5), weekday, day - 1)
        );

        model.weekdayData.postValue(weekday);
    }


    /**
     * Built by GsonHolder on the first getGson call.
     */
    public final Lazy gson;

    /**
     * The habit whose row was clicked last; the delete and reset-punch dialogs act on it.
     */
    public Habit selectedHabit;

    /**
     * Typed as a raw Lazy, so a caller has to cast the value it returns.
     */
    public final Lazy habitRepository;

}
