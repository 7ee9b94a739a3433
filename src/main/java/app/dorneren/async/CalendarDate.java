package app.dorneren.async;

import kotlin.jvm.internal.Intrinsics;

/**
 * One selected day of the habit calendar. month is 1-based, dayOfWeek runs from 0 (Sunday) to
 * 6, and selectedDate is the day as yyyyMMdd text. rangeStart and rangeEnd are yyyyMMdd keys that
 * CalendarViewModel.setDate fills in: the start of the week and the first of the month.
 */
public final class CalendarDate {
    private final int year;
    private final int month;
    private final int day;
    private final int dayOfWeek;
    private final int lastDay;
    private final String selectedDate;
    private int rangeStart;
    private int rangeEnd;

    public CalendarDate(int year, int month, int day, int dayOfWeek, int lastDay, String selectedDate, int rangeStart, int rangeEnd) {
        Intrinsics.checkNotNullParameter(selectedDate, "selectedDate");
        this.year = year;
        this.month = month;
        this.day = day;
        this.dayOfWeek = dayOfWeek;
        this.lastDay = lastDay;
        this.selectedDate = selectedDate;
        this.rangeStart = rangeStart;
        this.rangeEnd = rangeEnd;
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    public final int getDay() {
        return day;
    }

    /**
     * Zero-based position of the day in its month: the 15th gives 14.
     */
    public final int getDayIndex() {
        return day - 1;
    }

    public final int getDayOfWeek() {
        return dayOfWeek;
    }

    public final int getFirstDay() {
        return 1;
    }

    /**
     * Number of days in the month, which is also its last day.
     */
    public final int getLastDay() {
        return lastDay;
    }

    public final String getSelectedDate() {
        return selectedDate;
    }

    public final int getRangeStart() {
        return rangeStart;
    }

    public final void setRangeStart(int rangeStart) {
        this.rangeStart = rangeStart;
    }

    public final int getRangeEnd() {
        return rangeEnd;
    }

    public final void setRangeEnd(int rangeEnd) {
        this.rangeEnd = rangeEnd;
    }

    @Override
    public String toString() {
        return "CalendarDate(year=" + year + ", month=" + month + ", day=" + day + ", dayOfWeek=" + dayOfWeek
                + ", lastDay=" + lastDay + ", selectedDate=" + selectedDate + ", rangeStart=" + rangeStart
                + ", rangeEnd=" + rangeEnd + ')';
    }
}
