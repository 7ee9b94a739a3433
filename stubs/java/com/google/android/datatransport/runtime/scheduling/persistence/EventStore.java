/* Stand-in for Google's DataTransport SQLiteEventStore (not on this build's class path): the clock
   it stamps uploads with, the metadata entries it reads back, the events it keeps for upload and
   the counts of dropped events. */
package com.google.android.datatransport.runtime.scheduling.persistence;

import com.google.android.datatransport.runtime.PendingItem;
import com.google.android.datatransport.runtime.firebase.transport.DroppedEvent;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

public class EventStore {
    public final Clock clock;
    /** Events kept for the next upload (one backend here). */
    public final List<Object> events = new ArrayList<>();
    /** Dropped-event counts keyed by "reason/log source". */
    public final Map<String, Integer> dropped = new HashMap<>();

    public EventStore(Clock clock) {
        this.clock = clock;
    }

    public synchronized boolean hasPendingEventsFor(PendingItem target) {
        return !events.isEmpty();
    }

    public synchronized void recordEvents(Iterable<?> newEvents) {
        for (Object event : newEvents) {
            events.add(event);
        }
    }

    public synchronized void recordDropped(int count, DroppedEvent.Reason reason, String logSource) {
        String key = reason + "/" + logSource;
        Integer old = dropped.get(key);
        dropped.put(key, (old == null ? 0 : old) + count);
    }

    /** Wall-clock time in milliseconds. */
    public interface Clock {
        long now();
    }

    /** One key/value metadata pair of a stored event. */
    public static final class Entry {
        public final String key;
        public final String value;

        public Entry(String key, String value) {
            this.key = key;
            this.value = value;
        }
    }
}
