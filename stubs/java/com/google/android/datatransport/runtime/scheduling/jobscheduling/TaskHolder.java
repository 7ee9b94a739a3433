/* Stand-in for Google's DataTransport Uploader (not on this build's class path): the metrics store
   it resets after an upload. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

public class TaskHolder {
    public final Scheduler scheduler;

    public TaskHolder(Scheduler scheduler) {
        this.scheduler = scheduler;
    }

    public interface Scheduler {
        void stop();
    }
}
