/*
 * Comparator that casts both arguments to PomodoroRecord and compares their start times, used to
 * sort the day and month record lists.
 */
package app.dorneren.async;

import java.util.Comparator;
import kotlin.comparisons.ComparisonsKt;

// Orders records by start time, earliest first
public final class PomodoroTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        return ComparisonsKt.compareValues(((PomodoroRecord) t).getStartTime(), ((PomodoroRecord) t2).getStartTime());
    }
}
