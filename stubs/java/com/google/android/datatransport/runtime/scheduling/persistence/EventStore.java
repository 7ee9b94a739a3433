/* Stand-in for Google's DataTransport SQLiteEventStore (not on this build's class path): the clock
   it stamps uploads with and the metadata entries it reads back. */
package com.google.android.datatransport.runtime.scheduling.persistence;

public class EventStore {
    public final Clock clock;

    public EventStore(Clock clock) {
        this.clock = clock;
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
