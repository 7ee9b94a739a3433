package app.reward;

/**
 * One cell of a month grid. month is 0-based as Calendar.MONTH gives it; a day of 0 marks a
 * padding cell before the first of the month (CalendarAdapter.DEFAULT_VALUE).
 */
public final class CalendarCell {
    private final int year;
    private final int month;
    private final int day;

    public CalendarCell(int year, int month, int day) {
        this.year = year;
        this.month = month;
        this.day = day;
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

    @Override
    public String toString() {
        return "CalendarCell(year=" + year + ", month=" + month + ", day=" + day + ')';
    }
}
