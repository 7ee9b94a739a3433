package app.reward;

/**
 * Date keys are yyyyMMdd numbers, e.g. 20240305, built from a year-and-month prefix and a day.
 */
public final class DateKeyUtils {

    private DateKeyUtils() {
    }

    /**
     * Appends the two-digit day to the year-and-month prefix and reads the whole as a number.
     */
    public static int toNumber(StringBuilder yearMonth, String day) {
        return Integer.parseInt(yearMonth.append(day).toString());
    }

    /**
     * Same as toNumber.
     */
    public static int toDateKey(StringBuilder yearMonth, String day) {
        return toNumber(yearMonth, day);
    }
}
