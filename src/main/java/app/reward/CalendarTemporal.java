/*
 * Interface for a point in time that returns a CalendarTemporal from field changes, adjusters and
 * shifts by a TimeUnit, measures the distance to another one, and answers Converter queries.
 */
package app.reward;

import java.util.concurrent.TimeUnit;

public interface CalendarTemporal extends ItemSource {

    CalendarTemporal withField(TimeField field, long newValue);

    CalendarTemporal with(Transformer adjuster);

    CalendarTemporal shiftBy(long amountToAdd, TimeUnit unit);

    CalendarTemporal shiftBackBy(long amountToSubtract, TimeUnit unit);

    long durationUntil(CalendarTemporal endExclusive, TimeUnit unit);

    @Override
    <R> R query(Converter<R> query);

}
