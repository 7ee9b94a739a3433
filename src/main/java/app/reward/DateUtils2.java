/*
 * Date helpers built on the default time zone and Calendar, plus getTodayPunchItems. That method
 * reads habits from JsonStore and picks the reminders set for today that fall due by one minute
 * from now. It keeps the latest such reminder per habit name and drops habits already punched
 * today. Weekdays are numbered 0 for Sunday to 6 for Saturday throughout. getTodayPunchItems
 * writes the static currentDate as a side effect, so that field holds the date of the last call
 * that got past its early returns. onResult satisfies BooleanCallback and does nothing.
 */
package app.reward;

import kotlin.collections.CollectionsKt;
import kotlin.comparisons.ComparisonsKt;
import kotlin.jvm.internal.Intrinsics;
import android.text.TextUtils;

import java.text.ParseException;
import java.text.SimpleDateFormat;
import java.util.ArrayList;
import java.util.Calendar;
import java.util.Collections;
import java.util.Comparator;
import java.util.Date;
import java.util.List;
import java.util.Locale;
import java.util.TimeZone;

import org.jetbrains.annotations.NotNull;

public final class DateUtils2 implements BooleanCallback {

    /**
     * Empty until getTodayPunchItems reaches its date step; after that it holds that call's date
     * as yyyyMMdd, and calls that return early leave it unchanged.
     */
    public static String currentDate = "";
    public static final DateUtils2 INSTANCE = new DateUtils2();

    /**
     * Whole days from the start of today to the start of the day holding timeMillis. Each start is
     * found by removing the time since local midnight using only the raw offset, so daylight
     * saving is left out. For times after 1970 both starts differ by a multiple of a day, so the
     * division is exact: one day ahead gives 86400000 / 86400000 = 1, and earlier today gives 0.
     */
    public int getDayOffset(long timeMillis) {
        int raw = TimeZone.getDefault().getRawOffset();
        long ms = (86400000L);
        return (int) Math.ceil(((timeMillis - ((timeMillis + raw) % ms)) - (System.currentTimeMillis() - ((System.currentTimeMillis() + TimeZone.getDefault().getRawOffset()) % ms))) / ms);
    }

    @NotNull
    public String formatTime(long timeMillis, @NotNull String pattern) {
        return new SimpleDateFormat(pattern, Locale.CHINA).format(new Date(timeMillis));
    }

    public boolean isSameDay(long a, long b) {
        Calendar ca = Calendar.getInstance();
        ca.setTimeInMillis(a);
        Calendar cb = Calendar.getInstance();
        cb.setTimeInMillis(b);
        return ca.get(Calendar.YEAR) == cb.get(Calendar.YEAR) &&
                ca.get(Calendar.MONTH) == cb.get(Calendar.MONTH) &&
                ca.get(Calendar.DAY_OF_MONTH) == cb.get(Calendar.DAY_OF_MONTH);
    }

    /**
     * DAY_OF_WEEK runs from 1 (Sunday) to 7, so subtracting 1 gives 0 for Sunday through 6 for
     * Saturday.
     */
    public int getWeekDay(@NotNull Date date) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        int day = calendar.get(Calendar.DAY_OF_WEEK) - 1;
        return day < 0 ? 0 : day;
    }

    @NotNull
    public Calendar toCalendar(@NotNull Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        return c;
    }

    /**
     * Uses the same numbering as getWeekDay; a string that does not parse with pattern is treated
     * as the current moment instead of failing.
     */
    public int getWeekDayOf(@NotNull String dateString, @NotNull String pattern) {
        Date date;
        try {
            date = new SimpleDateFormat(pattern, Locale.CHINA).parse(dateString);
        } catch (ParseException e) {
            date = new Date();
        }
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int w = c.get(Calendar.DAY_OF_WEEK) - 1;
        return w < 0 ? 0 : w;
    }

    /**
     * Appends the year, then the month and day padded to two digits, so month 3 and day 5 end in
     * 0305; getTodayPunchItems builds currentDate the same way.
     */
    @NotNull
    public String toDateKey(@NotNull Date date) {
        Calendar c = Calendar.getInstance();
        c.setTime(date);
        int y = c.get(Calendar.YEAR);
        int m = c.get(Calendar.MONTH) + 1;
        int d = c.get(Calendar.DATE);
        StringBuilder sb = new StringBuilder();
        sb.append(y);
        sb.append(m < 10 ? "0" + m : m);
        sb.append(d < 10 ? "0" + d : d);
        return sb.toString();
    }

    /**
     * Returns items in descending time order, one per habit name, that are due by now plus one
     * minute and not yet punched today; the list is empty when none qualify.
     */
    @NotNull
    public static List<PunchItem> getTodayPunchItems() {
        Date date = new Date(System.currentTimeMillis());
        Calendar c = Calendar.getInstance();
        c.setTime(date);

        Calendar c2 = Calendar.getInstance();
        c2.setTime(date);
        int weekDay = c2.get(Calendar.DAY_OF_WEEK) - 1;
        if (weekDay < 0) weekDay = 0;

        List<PunchItem> allItems = new ArrayList<>();
        for (Habit habit : JsonStore.INSTANCE.getHabits()) {
            if (habit.isRemind()) {
                for (RemindItem remind : habit.getReminds()) {
                    if (remind.getDays().contains(Integer.valueOf(weekDay))) {
                        allItems.add(new PunchItem(remind.getTime(), habit));
                    }
                }
            }
        }

        // Sorts by reminder time in ascending order, which the reversal below needs in order to
        // put the latest due reminder first.
        if (allItems.size() > 1) {
            CollectionsKt.sortWith(allItems, new Comparator<PunchItem>() {
                @Override
                public int compare(PunchItem first, PunchItem second) {
                    return ComparisonsKt.compareValues(first.getTime(), second.getTime());
                }
            });
        }

        // current time plus one minute, written as an HHmm number
        int hours = c.get(Calendar.HOUR_OF_DAY);
        // Minute 59 rolls over to the next hour: 9:59 gives 10 and 00, so curTime is 1000; 9:05
        // gives 906, and 23:59 gives 2400.
        int minutes = c.get(Calendar.MINUTE) + 1;
        if (minutes == 60) {
            minutes = 0;
            hours++;
        }
        String minutesText = minutes < 10 ? "0" + minutes : String.valueOf(minutes);
        int curTime = Integer.parseInt(hours + minutesText);

        List<PunchItem> beforeNow = new ArrayList<>();
        for (PunchItem it : allItems) {
            // Reminder times are compared as the same HHmm numbers, so only reminders at or before
            // one minute from now stay.
            if (it.getTime() <= curTime) beforeNow.add(it);
        }

        Intrinsics.checkNotNullParameter("cur punch time: " + curTime, "msg");
        if (beforeNow.isEmpty()) return beforeNow;

        List<PunchItem> unique = new ArrayList<>();
        List<PunchItem> sortedList;
        // The reversal puts the latest time first, so the name check below keeps each habit's most
        // recent due reminder; a single item is just copied.
        if (beforeNow.size() <= 1) {
            sortedList = CollectionsKt.toList(beforeNow);
        } else {
            sortedList = CollectionsKt.toMutableList(beforeNow);
            Collections.reverse(sortedList);
        }

        for (PunchItem item : sortedList) {
            if (unique.isEmpty()) {
                unique.add(item);
            } else {
                String name = item.getHabit().getName();
                boolean exists = false;
                for (PunchItem u : unique) {
                    if (Intrinsics.areEqual(u.getHabit().getName(), name)) {
                        exists = true;
                        break;
                    }
                }
                if (!exists) unique.add(item);
            }
        }

        if (unique.isEmpty()) return unique;

        int year = c.get(Calendar.YEAR);
        int mon = c.get(Calendar.MONTH) + 1;
        int day = c.get(Calendar.DAY_OF_MONTH);
        StringBuilder dateSb = new StringBuilder();
        dateSb.append(year);
        dateSb.append(mon < 10 ? "0" + mon : mon);
        dateSb.append(day < 10 ? "0" + day : day);
        // The shared static field is overwritten here, and the punch checks below compare against
        // it.
        currentDate = dateSb.toString();

        final List<PunchItem> result = new ArrayList<>();
        for (PunchItem item : unique) {
            JsonStore prefs = JsonStore.INSTANCE;
            String key = item.getKey();
            Intrinsics.checkNotNullParameter(key, "key");
            String saved = JsonStore.getPrefs().getString(key, "");
            boolean hasSaved = !TextUtils.isEmpty(saved);

            Iterable<CalendarDay> recodeDateList = item.getHabit().getPunchCountType().getPunchRecords();
            List<Integer> recodeList = new ArrayList<>();
            for (CalendarDay cd : recodeDateList) {
                recodeList.add(cd.getRecode());
            }

            // An item is kept only if its saved value is not today's key and no punch record
            // equals today's key read as a number; an eight-digit yyyyMMdd value fits in an int.
            boolean notPunched = (!hasSaved || !Intrinsics.areEqual(saved, currentDate)) &&
                    !recodeList.contains(Integer.valueOf(Integer.parseInt(currentDate)));
            if (notPunched) result.add(item);
        }

        return result;
    }

    @Override
    public void onResult(boolean value) {
        // no-op
    }

/**
 * Unlike getWeekDayOf, a string that fails to parse throws ParseException to the caller instead of
 * falling back to now; a null str or pattern fails the null checks first.
 */
public static /* synthetic */ Calendar parseCalendar$default(
        DateUtils2 self,
        String str,
        String pattern,
        int mask
) throws ParseException {
    Calendar result;
    // the default bit stands for the yyyyMMdd pattern; without it the given pattern is kept
    if ((mask & 2) != 0) {
        pattern = "yyyyMMdd";
    }
    Intrinsics.checkNotNullParameter(str, "string");
    Intrinsics.checkNotNullParameter(pattern, "format");

    Date date = new SimpleDateFormat(pattern, Locale.CHINA).parse(str);
    Calendar cal = Calendar.getInstance();
    cal.setTime(date);
    result = cal;
    return result;
}
}
