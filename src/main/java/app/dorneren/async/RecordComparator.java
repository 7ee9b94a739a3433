package app.dorneren.async;

import java.util.Comparator;

import app.reward.PunchRecord;
import kotlin.comparisons.ComparisonsKt;

// Orders a day's punch records by punch time, earliest first; records without a time come first
public final class RecordComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments must be PunchRecord, or the cast throws ClassCastException.
        return ComparisonsKt.compareValues(punchTime((PunchRecord) t), punchTime((PunchRecord) t2));
    }

    private static Long punchTime(PunchRecord record) {
        String millis = record.getPunchRecode().getRecodeMilli();
        return millis == null || millis.isEmpty() ? 0L : Long.parseLong(millis);
    }
}
