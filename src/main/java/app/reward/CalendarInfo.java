package app.reward;

/**
 * The month and day the habit page's date bar shows: year, month (1 to 12), the month's day
 * count, the weekday of the chosen day (0 is Sunday) and the chosen day's index (day of month
 * minus one).
 */
public final class CalendarInfo {
    private final int year;
    private final int month;
    private final int dayCount;
    private final int weekday;
    private final int dayIndex;

    public CalendarInfo(int year, int month, int dayCount, int weekday, int dayIndex) {
        this.year = year;
        this.month = month;
        this.dayCount = dayCount;
        this.weekday = weekday;
        this.dayIndex = dayIndex;
    }

    public final int getYear() {
        return year;
    }

    public final int getMonth() {
        return month;
    }

    public final int getDayCount() {
        return dayCount;
    }

    public final int getWeekday() {
        return weekday;
    }

    public final int getDayIndex() {
        return dayIndex;
    }

    @Override
    public boolean equals(Object other) {
        if (this == other) return true;
        if (!(other instanceof CalendarInfo)) return false;
        CalendarInfo that = (CalendarInfo) other;
        return year == that.year && month == that.month && dayCount == that.dayCount
                && weekday == that.weekday && dayIndex == that.dayIndex;
    }

    @Override
    public int hashCode() {
        return (((year * 31 + month) * 31 + dayCount) * 31 + weekday) * 31 + dayIndex;
    }

    @Override
    public String toString() {
        return "CalendarInfo(year=" + year + ", month=" + month + ", dayCount=" + dayCount + ", weekday=" + weekday
                + ", dayIndex=" + dayIndex + ')';
    }
}
