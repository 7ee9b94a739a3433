package app.dorneren.async;

import java.util.Comparator;

// Orders records by start time, earliest first
public final class PomodoroTimeComparator<T> implements Comparator {
    @Override
    public final int compare(Object t, Object t2) {
        // Both arguments must be PomodoroRecord, or the cast throws ClassCastException.
        return CollectionUtils.compareLongs(((PomodoroRecord) t).getStartTime(), ((PomodoroRecord) t2).getStartTime());
    }
}
