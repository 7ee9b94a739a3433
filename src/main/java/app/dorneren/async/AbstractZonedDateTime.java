/*
 * Base for a date-time tied to a zone and an offset, built on a local date-time of some chronology
 * that subclasses supply through getLocalDateTime, getOffset and getZone. Field reads, range
 * lookups and queries treat ChronoField INSTANT_SECONDS and OFFSET_SECONDS separately: those come
 * from the epoch second and the offset. All other fields go to the local date-time. Ordering and
 * equality rest on the instant first, then on local date-time, zone id and chronology, so two
 * values at one instant in different zones are not equal. Adjusted and subtracted results pass
 * through the chronology's ensure before being returned.
 */
package app.dorneren.async;

import org.threeten.bp.ZoneOffset;
import org.threeten.bp.temporal.ValueRange;
import org.threeten.bp.temporal.TemporalQuery;
import org.threeten.bp.temporal.TemporalAdjuster;
import org.threeten.bp.LocalTime;
import org.threeten.bp.jdk8.DefaultInterfaceTemporal;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.temporal.TemporalUnit;
import org.threeten.bp.ZoneId;
import org.threeten.bp.temporal.TemporalField;
import org.threeten.bp.temporal.TemporalQueries;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.LocalDate;
import org.threeten.bp.temporal.UnsupportedTemporalTypeException;

public abstract class AbstractZonedDateTime<D extends ChronoLocalDate> extends DefaultInterfaceTemporal implements Comparable<AbstractZonedDateTime<?>> {

    /**
     * Local epoch day times 86400, plus the second of the day, minus the offset in seconds. For
     * example, epoch day 1 at 01:00 with offset +01:00 gives 86400 + 3600 - 3600 = 86400;
     * nanoseconds are dropped.
     */
    public long toEpochSecond() {
        return toLocalDate().toEpochDay() * 86400L + toLocalTime().toSecondOfDay() - getOffset().totalSeconds;
    }

    public D toLocalDate() {
        return getLocalDateTime().getDate();
    }

    public LocalTime toLocalTime() {
        return getLocalDateTime().getTime();
    }

    @Override
    public AbstractZonedDateTime<D> with(TemporalAdjuster adjuster) {
        // The adjuster works on this object, and its result goes through the date's chronology
        // ensure before it is returned as this type.
        return toLocalDate().getChronology().ensure(adjuster.adjustInto(this));
    }

    @Override
    public int get(TemporalField field) {
        if (field instanceof ChronoField) {
            switch ((ChronoField) field) {
                // Epoch seconds do not fit in an int, so get refuses this field; getLong returns
                // it instead.
                case INSTANT_SECONDS:
                    throw new UnsupportedTemporalTypeException(StringHelper.concat("Field too large for an int: ", field));
                case OFFSET_SECONDS:
                    return getOffset().totalSeconds;
                default:
                    return getLocalDateTime().get(field);
            }
        }
        return super.get(field);
    }

    @Override
    public <R> R query(TemporalQuery<R> query) {
        // Known queries are answered directly. The local date is turned into an ISO LocalDate
        // through its epoch day, whatever its chronology; any other query falls through to the
        // inherited handling.
        if (query == TemporalQueries.ZONE_ID || query == TemporalQueries.ZONE) {
            return (R) getZone();
        } else if (query == TemporalQueries.CHRONO) {
            return (R) toLocalDate().getChronology();
        } else if (query == TemporalQueries.PRECISION) {
            return (R) ChronoUnit.NANOS;
        } else if (query == TemporalQueries.OFFSET) {
            return (R) getOffset();
        } else if (query == TemporalQueries.LOCAL_DATE) {
            return (R) LocalDate.ofEpochDay(toLocalDate().toEpochDay());
        } else if (query == TemporalQueries.LOCAL_TIME) {
            return (R) toLocalTime();
        }
        return (R) super.query(query);
    }

    @Override
    public boolean equals(Object obj) {
        if (this == obj) {
            return true;
        }
        // Equality follows compareTo, so it needs the same instant, local date-time, zone id and
        // chronology, not just the same instant.
        return (obj instanceof AbstractZonedDateTime) && compareTo((AbstractZonedDateTime) obj) == 0;
    }

    @Override
    public ValueRange range(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return field.rangeRefinedBy(this);
        }
        // Neither field depends on the local date-time, so their fixed full ranges are returned.
        if (field == ChronoField.INSTANT_SECONDS || field == ChronoField.OFFSET_SECONDS) {
            return field.range();
        }
        return getLocalDateTime().range(field);
    }

    @Override
    public int hashCode() {
        // Mixes the local date-time hash, the offset seconds and the rotated zone hash; equal
        // values share all three, which keeps it consistent with equals.
        return (getLocalDateTime().hashCode() ^ getOffset().totalSeconds) ^ Integer.rotateLeft(getZone().hashCode(), 3);
    }

    @Override
    public long getLong(TemporalField field) {
        if (!(field instanceof ChronoField)) {
            return field.getFrom(this);
        }
        switch ((ChronoField) field) {
            case INSTANT_SECONDS:
                return toEpochSecond();
            case OFFSET_SECONDS:
                return getOffset().totalSeconds;
            default:
                return getLocalDateTime().getLong(field);
        }
    }

    @Override
    public String toString() {
        // The offset id is appended to the local date-time text. The zone in brackets is added
        // only when the zone is not the very same object as the offset, which is a reference
        // check.
        String id = getLocalDateTime().toString() + getOffset().id;
        if (getOffset() != getZone()) {
            return StringBuilders.of(id, '[').append(getZone().toString()).append(']').toString();
        }
        return id;
    }

    @Override
    public int compareTo(AbstractZonedDateTime<?> abstractZonedDateTime) {
        // Orders by epoch second, then nanosecond, then local date-time, then zone id string, and
        // finally chronology; each later step runs only while all earlier ones tie.
        int compare = Longs.compare(toEpochSecond(), abstractZonedDateTime.toEpochSecond());
        if (compare == 0 && (compare = toLocalTime().nano - abstractZonedDateTime.toLocalTime().nano) == 0 && (compare = getLocalDateTime().compareTo(abstractZonedDateTime.getLocalDateTime())) == 0 && (compare = getZone().getId().compareTo(abstractZonedDateTime.getZone().getId())) == 0) {
            compare = toLocalDate().getChronology().compareTo(abstractZonedDateTime.toLocalDate().getChronology());
        }
        return compare;
    }

    @Override
    public AbstractZonedDateTime<D> minus(long amountToSubtract, TemporalUnit unit) {
        // The inherited subtraction result is passed through the chronology's ensure, the same way
        // the adjuster result is handled.
        return toLocalDate().getChronology().ensure(super.minus(amountToSubtract, unit));
    }

    @Override
    public abstract AbstractZonedDateTime<D> plus(long amountToAdd, TemporalUnit unit);

    /**
     * Source of every date, time and non-instant field read in this class; it is dereferenced
     * without checks, so it must not return null.
     */
    public abstract ChronoDateTime<D> getLocalDateTime();

    @Override
    public abstract AbstractZonedDateTime<D> with(TemporalField field, long newValue);

    public abstract AbstractZonedDateTime<D> withZoneSameInstant(ZoneId zoneId);

    public abstract AbstractZonedDateTime<D> withZoneSameLocal(ZoneId zoneId);

    public abstract ZoneOffset getOffset();

    public abstract ZoneId getZone();
}
