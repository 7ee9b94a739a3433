/*
 * Holds the habit list for the calendar screen and filters it by week, month or day. Dates are
 * handled as yyyyMMdd numbers, so plain integer comparison orders them in time. setDate turns a
 * Calendar into a CalendarDate for one of three views (type 1 week, 2 month, any other value day)
 * and stores its range bounds. refreshFilteredHabits then reads those bounds, keeps the habits
 * active on them, and publishes week and month results through LiveData while storing day results
 * in a plain list. setDate for a type must run before refreshFilteredHabits for that type, or the
 * getter throws UninitializedPropertyAccessException.
 */
package com.renretro.dorneren.page.function.habit.calendar;

import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Date;
import java.util.Iterator;
import java.util.List;
import java.util.Locale;

import app.dorneren.async.BaseViewModel;
import app.dorneren.async.CalendarDate;
import kotlin.collections.CollectionsKt;
import app.dorneren.async.DateHelper;
import kotlin.jvm.internal.Intrinsics;
import androidx.lifecycle.MutableLiveData;
import app.reward.Habit;
import app.dorneren.async.StringBuilderFactory;

public final class CalendarViewModel extends BaseViewModel {
    /**
     * calendarDate, weekDate and monthDate are each assigned only by setDate and are read through
     * getters that throw while they are still null.
     */
    public CalendarDate calendarDate;
    /**
     * Source list that every filter reads; HabitCalendarActivity replaces it with the habits
     * passed in its intent.
     */
    public List<Habit> habits = new ArrayList<>();
    /**
     * Week and month results go out through LiveData so observers redraw; setValue must be called
     * on the main thread.
     */
    public MutableLiveData<List<Habit>> weekHabits = new MutableLiveData<>();
    public MutableLiveData<List<Habit>> monthHabits = new MutableLiveData<>();
    /**
     * Day results replace this list without notifying anyone, so callers read it after
     * refreshFilteredHabits with a type other than 1 or 2.
     */
    public List<Habit> dayHabits = new ArrayList<>();
    public CalendarDate weekDate;
    public CalendarDate monthDate;

    public final int getFirstDayOfMonth(int year, int month) {
        // The month is zero-padded to two digits and the day fixed at 01, so month 3 yields the
        // year followed by 0301 and month 11 the year followed by 1101.
        return Integer.parseInt(StringBuilderFactory.of(year).append(month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month)).append("01").toString());
    }

    public static int weekStartDefault$default(CalendarViewModel calendarViewModel, String date, int count, int mask) {
        // Bit 1 of mask swaps date for weekDate's selected date and bit 2 swaps count for its day
        // of week; setDate passes 3, so both come from weekDate, which must already be assigned.
        return calendarViewModel.daysSinceWeekStart((mask & 1) != 0 ? calendarViewModel.getWeekDate().getSelectedDate() : date, (mask & 2) != 0 ? calendarViewModel.getWeekDate().getDayOfWeek() : count);
    }

    public static void updateDate$default(CalendarViewModel calendarViewModel, int type, Calendar calendar, int mask) {
        Calendar instance;
        // Bit 2 of mask replaces the given calendar with one set to the current time; otherwise
        // calendar is used as given and must be non-null, since setDate checks it.
        if ((mask & 2) != 0) {
            Date now = new Date(System.currentTimeMillis());
            instance = Calendar.getInstance();
            instance.setTime(now);
        } else {
            instance = calendar;
        }
        calendarViewModel.setDate(type, instance);
    }

    public final CalendarDate getCalendarDate() {
        CalendarDate calendarDate = this.calendarDate;
        if (calendarDate != null) {
            return calendarDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("calendarDate");
        throw null;
    }

    public final CalendarDate getMonthDate() {
        CalendarDate calendarDate = this.monthDate;
        if (calendarDate != null) {
            return calendarDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("monthDate");
        throw null;
    }

    public final CalendarDate getWeekDate() {
        CalendarDate calendarDate = this.weekDate;
        if (calendarDate != null) {
            return calendarDate;
        }
        Intrinsics.throwUninitializedPropertyAccessException("weekDate");
        throw null;
    }

    /**
     * A habit is active when its range start is on or before date and it either has no end
     * (endDate 0) or ends on or after date. With filterType 1 the range start is the week start
     * of the start day. Otherwise it is the first of the start month, so a habit begun mid-month
     * counts for that whole month.
     */
    public final boolean isActiveOn(Habit habitRecord, int date, int filterType) {
        Date startDate = new Date(habitRecord.getCreateTime());
        DateHelper dateHelper = DateHelper.INSTANCE;
        Calendar calendar = dateHelper.toCalendar(startDate);
        int year = calendar.get(1);
        // Calendar field 2 is zero-based, hence the +1 to get months 1 to 12.
        int month = calendar.get(2) + 1;
        int rangeStart;
        if (filterType == 1) {
            // In week mode the start day and its day of week go through daysSinceWeekStart, giving
            // the start of the week that holds the start day.
            rangeStart = daysSinceWeekStart(dateHelper.day(startDate), dateHelper.dayOfWeek(startDate));
        } else {
            rangeStart = getFirstDayOfMonth(year, month);
        }
        Intrinsics.checkNotNullParameter(rangeStart + " : " + date, "msg");
        // The end timestamp is turned into a day string by DateHelper.day and parsed as an int
        // before comparing, so that string must be all digits or parseInt throws
        // NumberFormatException.
        return rangeStart <= date && (habitRecord.getEndDate() == 0L || Integer.parseInt(dateHelper.day(new Date(habitRecord.getEndDate()))) >= date);
    }

    /**
     * Counts entries from the first of the month through day, both ends inclusive: for month 3 and
     * day 15 the bounds end in 0301 and 0315, so an entry ending in 0310 counts and one from the
     * month before does not. Duplicates count each time, and an empty list gives 0.
     */
    public final int countInMonth(List<Integer> array, int year, int month, int day) {
        ArrayList<Integer> arrayList = new ArrayList<>();
        for (Integer num : array) {
            int intValue = num.intValue();
            int firstDayOfMonth = getFirstDayOfMonth(year, month);
            int lastDay = Integer.parseInt(StringBuilderFactory.of(year).append(month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month)).append(day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(day)) : String.valueOf(day)).toString());
            if (intValue <= lastDay && firstDayOfMonth <= intValue) {
                arrayList.add(num);
            }
        }
        return arrayList.size();
    }

    /**
     * Counts entries between daysSinceWeekStart and daysUntilWeekEnd of selectedDay, both
     * inclusive; firstDayOfWeek uses the codes setDate builds, 0 for Sunday through 6 for
     * Saturday.
     */
    public final int countInWeek(List<Integer> array, String selectedDay, int firstDayOfWeek) {
        Intrinsics.checkNotNullParameter(array, "array");
        Intrinsics.checkNotNullParameter(selectedDay, "selectedDay");
        ArrayList<Integer> arrayList = new ArrayList<>();
        Iterator<Integer> it = array.iterator();
        while (it.hasNext()) {
            Integer num = it.next();
            int intValue = num.intValue();
            int daysSinceWeekStart = daysSinceWeekStart(selectedDay, firstDayOfWeek);
            int daysUntilWeekEnd = daysUntilWeekEnd(selectedDay, firstDayOfWeek);
            if (intValue <= daysUntilWeekEnd && daysSinceWeekStart <= intValue) {
                arrayList.add(num);
            }
        }
        return arrayList.size();
    }

    /**
     * Returns the int from addDaysFormatted, which setDate and isActiveOn treat as a yyyyMMdd day
     * to compare against other dates.
     */
    public final int daysSinceWeekStart(String selectedDay, int firstDayOfWeek) {
        try {
            Intrinsics.checkNotNullParameter(selectedDay, "selectedDay");
            // The offset reaches back to Monday: Monday (1) gives 0, Wednesday (3) gives -2 and
            // Sunday (0) gives -6, so weeks run Monday to Sunday.
            int offset = -(firstDayOfWeek == 0 ? 6 : firstDayOfWeek - 1);
            // An unparsable selectedDay raises ParseException, which rethrow passes on unchecked;
            // a new formatter is made on each call, so calls never share one.
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            return DateHelper.addDaysFormatted(simpleDateFormat.parse(selectedDay), 6, offset, simpleDateFormat, "sdf.format(dt1)");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    public final int daysUntilWeekEnd(String selectedDay, int firstDayOfWeek) {
        try {
            Intrinsics.checkNotNullParameter(selectedDay, "selectedDay");
            // Forward offset to Sunday: Monday (1) gives 6, Saturday (6) gives 1 and Sunday (0)
            // gives 0, pairing with daysSinceWeekStart to bound a Monday-to-Sunday week.
            int offset = (7 - firstDayOfWeek) % 7;
            SimpleDateFormat simpleDateFormat = new SimpleDateFormat("yyyyMMdd", Locale.CHINA);
            return DateHelper.addDaysFormatted(simpleDateFormat.parse(selectedDay), 6, offset, simpleDateFormat, "sdf.format(dt1)");
        } catch (Throwable thrown) {
            throw rethrow(thrown);
        }
    }

    /**
     * Type 1 tests each habit against the week's start, type 2 against the first of the selected
     * month, and any other value against calendarDate's rangeEnd, which setDate also sets to the
     * first of that month.
     */
    public final void refreshFilteredHabits(int filterType) {
        if (filterType == 1) {
            MutableLiveData<List<Habit>> mutableLiveData = this.weekHabits;
            List<Habit> list = this.habits;
            ArrayList arrayList = new ArrayList();
            for (Object obj : list) {
                if (isActiveOn((Habit) obj, getWeekDate().getRangeStart(), 1)) {
                    arrayList.add(obj);
                }
            }
            mutableLiveData.setValue(CollectionsKt.toList(arrayList));
            return;
        }
        if (filterType == 2) {
            MutableLiveData<List<Habit>> mutableLiveData2 = this.monthHabits;
            List<Habit> dataList = this.habits;
            ArrayList arrayList2 = new ArrayList();
            for (Object obj2 : dataList) {
                // With filter 2, isActiveOn also rounds each habit's start to the first of its
                // month, so a habit begun on any day of the selected month or earlier passes.
                if (isActiveOn((Habit) obj2, getMonthDate().getRangeEnd(), 2)) {
                    arrayList2.add(obj2);
                }
            }
            mutableLiveData2.setValue(CollectionsKt.toList(arrayList2));
            return;
        }
        List<Habit> dataList2 = this.habits;
        ArrayList arrayList3 = new ArrayList();
        for (Object obj3 : dataList2) {
            if (isActiveOn((Habit) obj3, getCalendarDate().getRangeEnd(), 3)) {
                arrayList3.add(obj3);
            }
        }
        this.dayHabits = CollectionsKt.toList(arrayList3);
    }

    /**
     * Builds key as yyyyMMdd with zero padding, weekDay as the day of week minus 1 (0 Sunday to 6
     * Saturday) and maxDay as the month's length, then stores a CalendarDate for the chosen type.
     */
    public final void setDate(int type, Calendar calendar) {
        Intrinsics.checkNotNullParameter(calendar, "calendar");
        int year = calendar.get(1);
        int month = calendar.get(2) + 1;
        int day = calendar.get(5);
        String key = StringBuilderFactory.of(year).append(month < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(month)) : String.valueOf(month)).append(day < 10 ? Intrinsics.stringPlus("0", Integer.valueOf(day)) : String.valueOf(day)).toString();
        int weekDay = calendar.get(7) - 1;
        if (weekDay < 0) {
            weekDay = 0;
        }
        int maxDay = calendar.getActualMaximum(5);
        if (type == 1) {
            this.weekDate = new CalendarDate(year, month, day, weekDay, maxDay, key, 0, 0);
            // The week's range start is read back from weekDate through the mask-3 helper, so
            // weekDate must be assigned first, as it is on the line above.
            getWeekDate().setRangeStart(weekStartDefault$default(this, null, 0, 3));
        } else if (type != 2) {
            this.calendarDate = new CalendarDate(year, month, day, weekDay, maxDay, key, 0, 0);
            // Day and month views both store the Monday of the week as range start and the first
            // of the month as range end; refreshFilteredHabits reads only the end for these two.
            getCalendarDate().setRangeStart(daysSinceWeekStart(key, weekDay));
            getCalendarDate().setRangeEnd(getFirstDayOfMonth(year, month));
        } else {
            this.monthDate = new CalendarDate(year, month, day, weekDay, maxDay, key, 0, 0);
            getMonthDate().setRangeStart(daysSinceWeekStart(key, weekDay));
            getMonthDate().setRangeEnd(getFirstDayOfMonth(year, month));
        }
    }

    // Rethrows a checked exception without declaring it.
    @SuppressWarnings("unchecked")
    private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
        throw (T) thrown;
    }
}
