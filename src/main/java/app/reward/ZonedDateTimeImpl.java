/*
 * Holds a chronology date-time paired with both a zone offset and a zone id. ofLocal resolves the
 * offset for a local date-time from the zone's rules, with an optional preferred offset; ofInstant
 * takes the offset the zone has at an instant. Setting instant or offset seconds and changing zone
 * go through an instant and ofInstant, while setting a local field goes through ofLocal with the
 * current offset preferred. equals relies on compareTo, and all three fields are final.
 */
package app.reward;

import org.threeten.bp.zone.ZoneOffsetTransition;
import org.threeten.bp.chrono.Chronology;
import org.threeten.bp.chrono.ChronoLocalDateTime;
import org.threeten.bp.zone.ZoneRules;
import org.threeten.bp.LocalDateTime;
import org.threeten.bp.Instant;
import org.threeten.bp.chrono.ChronoLocalDate;
import org.threeten.bp.temporal.ChronoUnit;
import org.threeten.bp.temporal.ChronoField;
import org.threeten.bp.chrono.ChronoLocalDateTimeImpl;
import org.threeten.bp.ZoneId;
import app.dorneren.async.AbstractZonedDateTime;
import org.threeten.bp.ZoneOffset;
import java.util.concurrent.TimeUnit;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import java.io.Serializable;
import java.util.List;

public final class ZonedDateTimeImpl<D extends ChronoLocalDate> extends AbstractZonedDateTime<D> implements Serializable {

    @NonNull public final ChronoLocalDateTimeImpl<D> dateTime;
    @NonNull public final ZoneOffset offset;
    @NonNull public final ZoneId zone;

    /**
     * There is no check that offset is valid for zone; the factories below choose it.
     */
    public ZonedDateTimeImpl(@NonNull final ChronoLocalDateTimeImpl<D> dateTime, @NonNull final ZoneOffset offset,
                             @NonNull final ZoneId zone) {
        CommonUtils.requireNonNull(dateTime, "dateTime");
        this.dateTime = dateTime;
        this.offset = offset;
        this.zone = zone;
    }

    /**
     * Returns a zoned value for a local date-time, picking the offset from the zone's rules. A
     * fixed-offset zone serves as its own offset with no rule lookup.
     */
    public static <R extends ChronoLocalDate> AbstractZonedDateTime<R> ofLocal(
            @NonNull ChronoLocalDateTimeImpl<R> localDateTime, @NonNull final ZoneId zone, @Nullable final ZoneOffset preferOffset
    ) {
        CommonUtils.requireNonNull(localDateTime, "localDateTime");
        CommonUtils.requireNonNull(zone, "zone");
        if (zone instanceof ZoneOffset) {
            return new ZonedDateTimeImpl<>(localDateTime, ((ZoneOffset) zone), zone);
        }
        final ZoneRules rules = zone.getRules();
        LocalDateTime ldt = LocalDateTime.from(localDateTime);
        final List<ZoneOffset> validOffsets = rules.getValidOffsets(ldt);
        ZoneOffset offset;
        // One valid offset is the ordinary case.
        if (validOffsets.size() == 1) {
            offset = validOffsets.get(0);
        } else if (validOffsets.size() == 0) {
            // local time falls into a gap: move it forward by the gap length
            final ZoneOffsetTransition trans = rules.getTransition(ldt);
            // Example: 02:30 in a gap where the offset goes from +01:00 to +02:00 gives a
            // 3600-second difference, so the time becomes 03:30 with offset +02:00.
            final ZoneOffset after = trans.offsetAfter;
            final ZoneOffset before = trans.offsetBefore;
            final Duration diff = Duration.ofSeconds(after.totalSeconds - before.totalSeconds);
            localDateTime = localDateTime.plusTimeFields(localDateTime.date, 0L, 0L, diff.seconds, 0L);
            offset = after;
        } else {
            // Overlap, with more than one offset valid: a preferred offset wins when it is among
            // them, which keeps the offset stable when withField edits a local field; otherwise
            // the first listed is used.
            if (preferOffset != null && validOffsets.contains(preferOffset)) {
                offset = preferOffset;
            } else {
                offset = validOffsets.get(0);
            }
        }
        CommonUtils.requireNonNull(offset, "offset");
        return new ZonedDateTimeImpl<>(localDateTime, offset, zone);
    }

    /**
     * Converts an instant using the single offset the zone has at that instant, so no gap or
     * overlap handling is needed.
     */
    public static <R extends ChronoLocalDate> ZonedDateTimeImpl<R> ofInstant(final Chronology chrono, final Instant instant, final ZoneId zone) {
        final ZoneRules rules = zone.getRules();
        final ZoneOffset offset = rules.getOffset(instant);
        CommonUtils.requireNonNull(offset, "offset");

        final ChronoLocalDateTimeImpl<R> ldt = (ChronoLocalDateTimeImpl<R>) chrono.localDateTime(
                LocalDateTime.ofEpochSecond(instant.epochSecond, instant.nano, offset)
        );

        return new ZonedDateTimeImpl<>(ldt, offset, zone);
    }

    /**
     * Every ChronoField counts as supported; other fields decide for themselves, and a null field
     * gives false.
     */
    @Override
    public boolean isSupported(@NonNull final TimeField field) {
        if (field instanceof ChronoField) {
            return true;
        }
        return field != null && field.isSupportedBy(this);
    }

    @Override
    public boolean equals(final Object other) {
        if (this == other) {
            return true;
        }
        if (other instanceof AbstractZonedDateTime) {
            // Equal when compareTo returns 0 against any AbstractZonedDateTime, not only this
            // class.
            return this.compareTo((AbstractZonedDateTime) other) == 0;
        }
        return false;
    }

    @Override
    public long durationUntil(final CalendarTemporal endExclusive, final TimeUnit unit) {
        // The end is converted to this chronology and then to this offset, so both sides are
        // compared as local date-times in one offset.
        final AbstractZonedDateTime end = getDate().getChronology().zonedDateTime(endExclusive);
        if (unit instanceof ChronoUnit) {
            return this.dateTime.durationUntil(end.withZone(this.offset).getDateTime(), unit);
        }
        return durationUntil(end, (ChronoUnit) unit);
    }

    @Override
    public int hashCode() {
        // Rotating the zone hash keeps it from cancelling the offset term when the zone is that
        // same offset, whose hash is its total seconds.
        return this.dateTime.hashCode() ^ this.offset.totalSeconds ^ (Integer.rotateLeft(zone.hashCode(), 3));
    }

    @Override
    public ZoneOffset getOffset() {
        return this.offset;
    }

    @Override
    public ZoneId getZone() {
        return this.zone;
    }

    @Override
    public AbstractZonedDateTime<D> shiftBy(final long amountToShift, final TimeUnit unit) {
        if (unit instanceof ChronoUnit) {
            return this.getDate().getChronology().ensureChronoZonedDateTime(this.dateTime.shiftBy(amountToShift, unit).atZone(this));
        }
        return this.getDate().getChronology().ensureChronoZonedDateTime(unit.addTo(this, amountToShift));
    }

    @Override
    public ChronoLocalDateTime<D> getDateTime() {
        return this.dateTime;
    }

    @Override
    public String toString() {
        String str = this.dateTime.toString() + this.offset.id;
        // Reference comparison: when zone is the same object as offset, only the offset id is
        // printed; otherwise the zone follows in brackets, as in ...+01:00[Europe/Paris].
        if (this.offset != this.zone) {
            str = StringUtil2.startBuilder(str, '[').append(this.zone.toString()).append(']').toString();
        }
        return str;
    }

    @Override
    public AbstractZonedDateTime<D> withField(@NonNull final TimeField field, final long value) {
        if (field instanceof ChronoField) {
            ChronoField chronoField = (ChronoField) field;
            // ordinal 28: instant seconds, ordinal 29: offset seconds
            switch (chronoField.ordinal()) {
                case 28:
                    // Moves along the timeline by the difference; from epoch second 1000, a value
                    // of 1600 shifts by 600 seconds.
                    return this.shiftBy(value - this.toEpochSecond(), ChronoUnit.SECONDS);
                case 29:
                    // Keeps the local date-time, reads it with the new offset to get an instant,
                    // then resolves that instant in the zone, so the resulting offset comes from
                    // the zone's rules at that instant. An out-of-range value throws first.
                    final ZoneOffset offset = ZoneOffset.ofTotalSeconds(chronoField.range.checkValidIntValue(value, chronoField));
                    final Instant instant = this.dateTime.toInstant(offset);
                    return ofInstant(this.getDate().getChronology(), instant, this.zone);
                default:
                    // Passing the current offset as the preference keeps it when the new local
                    // time lies in an overlap.
                    return ofLocal(this.dateTime.withField(field, value), this.zone, this.offset);
            }
        }
        return this.getDate().getChronology().ensureChronoZonedDateTime(field.adjustInto(this, value));
    }

    @Override
    public AbstractZonedDateTime<D> withZone(@NonNull final ZoneId zone) {
        CommonUtils.requireNonNull(zone, "zone");
        ZonedDateTimeImpl<D> result;
        // The same zone returns this unchanged; another zone keeps the instant and recomputes the
        // local date-time and offset.
        if (this.zone.equals(zone)) {
            result = this;
        } else {
            final Instant instant = this.dateTime.toInstant(this.offset);
            result = ofInstant(this.getDate().getChronology(), instant, zone);
        }
        return result;
    }
}
