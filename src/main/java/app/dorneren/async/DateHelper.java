package app.dorneren.async;

import java.text.SimpleDateFormat;
import java.util.Calendar;
import java.util.Date;
import java.util.Locale;

import kotlin.jvm.internal.Intrinsics;

/**
 * Date conversions of the habit screens. Days are keyed as yyyyMMdd, so the keys compare in date
 * order as numbers.
 */
public final class DateHelper {
    public static final DateHelper INSTANCE = new DateHelper();

    private DateHelper() {
    }

    public final Calendar toCalendar(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        return calendar;
    }

    /**
     * The day as yyyyMMdd text, e.g. "20240301".
     */
    public final String day(Date date) {
        Intrinsics.checkNotNullParameter(date, "date");
        String text = new SimpleDateFormat("yyyyMMdd", Locale.CHINA).format(date);
        Intrinsics.checkNotNullExpressionValue(text, "sdf.format(date)");
        return text;
    }

    /**
     * 0 for Sunday up to 6 for Saturday.
     */
    public final int dayOfWeek(Date date) {
        return toCalendar(date).get(Calendar.DAY_OF_WEEK) - 1;
    }

    /**
     * Adds amount to the given Calendar field of date and returns the result formatted by format
     * as a number; format must print digits only, such as yyyyMMdd.
     */
    public static int addDaysFormatted(Date date, int field, int amount, SimpleDateFormat format, String message) {
        Calendar calendar = Calendar.getInstance();
        calendar.setTime(date);
        calendar.add(field, amount);
        String text = format.format(calendar.getTime());
        Intrinsics.checkNotNullExpressionValue(text, message);
        return Integer.parseInt(text);
    }
}
