package app.reward;

import java.util.concurrent.TimeUnit;

// Temporal base with default backward shift and adjustment
public abstract class PeriodBase extends AbstractPeriod implements CalendarTemporal {

    /*
     * Shifts this value backwards by the specified quantity.
     */
    @Override
    public CalendarTemporal shiftBackBy(long amount, TimeUnit unit) {
        // Long.MIN_VALUE cannot be negated. It is shifted by Long.MAX_VALUE and then by 1 more,
        // which totals 2^63.
        return amount != -9223372036854775808L ? shiftBy(-amount, unit) : shiftBy(Long.MAX_VALUE, unit).shiftBy(1L, unit);
    }

    @Override
    public CalendarTemporal adjustBy(Transformer transformer) {
        return transformer.transform(this);
    }

}
