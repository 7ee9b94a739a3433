/*
 * Wraps a temporal for formatting and applies the formatter's chronology and zone overrides in the
 * constructor. It then serves field and query lookups. An override equal to the temporal's own
 * value is dropped. An instant with a zone override becomes a zoned date-time, and other
 * overridden values are wrapped with the effective date, chronology and zone. depth sets how
 * failures are handled: at zero getLong rethrows and extractValue throws on null, while above zero
 * both return null.
 */
package app.dorneren.async;

import java.util.Locale;

import org.threeten.bp.DateTimeException;
import org.threeten.bp.zone.ZoneRulesException;

public final class TemporalResolver {
  public TemporalView temporal;
  public Locale locale;
  public NumberSymbols resolverStyle;
  public int depth;

  public TemporalResolver(TemporalView temporal, DateFormatter formatter) {
    CalendarSystem formatterChronology = formatter.chronology;
    TimeZoneId formatterZone = formatter.zone;
    if (formatterChronology != null || formatterZone != null) {
      CalendarSystem temporalChronology = temporal.query(TemporalQueryKeys.CHRONOLOGY);
      TimeZoneId temporalZone = temporal.query(TemporalQueryKeys.ZONE);
      // A chronology or zone that matches the temporal's own counts as no override, so for example
      // a value already in the formatter's zone is left unconverted.
      CalendarSystem overrideChronology = ChainContinuation.safeEquals(temporalChronology, formatterChronology) ? null : formatterChronology;
      TimeZoneId overrideZone = ChainContinuation.safeEquals(temporalZone, formatterZone) ? null : formatterZone;
      if (overrideChronology != null || overrideZone != null) {
        CalendarSystem effectiveChrono = (overrideChronology != null ? overrideChronology : temporalChronology);
        TimeZoneId effectiveZone = (overrideZone != null ? overrideZone : temporalZone);
        CalendarDate effectiveDate = null;
        if (overrideZone != null) {
          // An instant-based value is converted to a zoned date-time, using ISO when neither side
          // has a chronology. It returns early, so the chronology checks below never run for it.
          if (temporal.isSupported(TimeField.INSTANT_SECONDS)) {
            if (effectiveChrono == null) {
              effectiveChrono = IsoCalendar.INSTANCE;
            }
            temporal = effectiveChrono.zonedDateTime(TimeInstant.from(temporal), overrideZone);
            // an instant with a zone override is used as is
            this.temporal = temporal;
            this.locale = formatter.locale;
            this.resolverStyle = formatter.symbols;
            return;
          } else {
            // normalize a fixed-offset zone to its offset
            TimeZoneId effectiveZone2;
            try {
              TimeZoneRules rules = overrideZone.getRules();
              // A zone with fixed rules is reduced to its offset so it can be compared with the
              // temporal's offset below.
              effectiveZone2 = (rules.isFixedOffset() ? rules.getOffset(TimeInstant.EPOCH) : overrideZone);
            } catch (ZoneRulesException rex) {
              // zone override has invalid rules, so not equal
              effectiveZone2 = overrideZone;
            }
            TimeZoneOffset tempOffset = temporal.query(TemporalQueryKeys.OFFSET);
            // an offset override must match the temporal's own offset
            if (effectiveZone2 instanceof TimeZoneOffset && tempOffset != null &&
                effectiveZone2.equals(tempOffset) == false) {
              throw new DateTimeException("Invalid override zone for temporal: " + overrideZone + " " + temporal);
            }
          }
        }
        if (overrideChronology != null) {
          if (temporal.isSupported(TimeField.EPOCH_DAY)) {
            // Only temporals with an epoch day are converted into a date of the effective
            // chronology.
            effectiveDate = effectiveChrono.date(temporal);
          } else {
            // an ISO override of a temporal without chronology needs no check
            if (overrideChronology != IsoCalendar.INSTANCE || temporalChronology != null) {
              // check for a chronology override and invalid fields for that chronology
              for (TimeField field : TimeField.values()) {
                // Without an epoch day, any supported date-based field throws, because it cannot
                // be re-expressed in the override chronology.
                if (field.isDateBased() && temporal.isSupported(field)) {
                  throw new DateTimeException("Invalid override chronology for temporal: " + overrideChronology + " " + temporal);
                }
              }
            }
          }
        }
        // effectiveDate is still null when there was no chronology override or the temporal had no
        // epoch day.
        temporal = new OverriddenTemporal(effectiveDate, temporal, effectiveChrono, effectiveZone);
      }
    }
    this.temporal = temporal;
    this.locale = formatter.locale;
    this.resolverStyle = formatter.symbols;
  }

    public void decrementDepth() {
      depth--;
    }

  /**
   * Reads through the current temporal, which may be the overridden wrapper or the converted zoned
   * value.
   */
  public Long getLong(FieldKey field) {
    try {
      return temporal.getLong(field);
    } catch (DateTimeException ex) {
      if (depth > 0) {
        return null;
      }
      throw ex;
    }
  }

  /**
   * A null query result is an error only at depth zero; nested levels pass null back to the
   * caller.
   */
  public <R> R extractValue(ValueQuery<R> query) {
    R result = temporal.query(query);
    if (result == null && depth == 0) {
      throw new DateTimeException("Unable to extract value: " + temporal.getClass());
    }
    return result;
  }

  @Override
  public String toString() {
    return temporal.toString();
  }

}
