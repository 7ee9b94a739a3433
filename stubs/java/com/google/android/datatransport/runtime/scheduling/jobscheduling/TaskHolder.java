/* Stand-in for Google's DataTransport Uploader (not on this build's class path): the metrics store
   it resets after an upload, and the event store it reads pending events from and records dropped
   ones in. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.scheduling.persistence.EventStore;

public class TaskHolder {
    public final Scheduler scheduler;
    public final EventStore eventStore;
    /** The real store serves both roles (SQLiteEventStore is also the ClientHealthMetricsStore). */
    public final EventStore metricsStore;

    public TaskHolder(Scheduler scheduler, EventStore eventStore) {
        this.scheduler = scheduler;
        this.eventStore = eventStore;
        this.metricsStore = eventStore;
    }

    public interface Scheduler {
        void stop();
    }
}
