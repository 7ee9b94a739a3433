/*
 * Compares two epoch-millisecond times by year, month and day of month in the default time zone
 * that Calendar.getInstance uses, so 23:59 and 00:01 on the following day are not the same day.
 */
package app.reward;

import androidx.annotation.RestrictTo;

import java.util.Calendar;

/**
 * 日期帮助类
 */
@RestrictTo(RestrictTo.Scope.LIBRARY)
public final class SameDayUtils {
    public static final boolean isSameDay(long timeA, long timeB) {
        Calendar calA = Calendar.getInstance();
        calA.setTimeInMillis(timeA);
        Calendar calB = Calendar.getInstance();
        calB.setTimeInMillis(timeB);

        return calA.get(Calendar.YEAR) == calB.get(Calendar.YEAR)
                && calA.get(Calendar.MONTH) == calB.get(Calendar.MONTH)
                && calA.get(Calendar.DATE) == calB.get(Calendar.DATE);
    }
}
