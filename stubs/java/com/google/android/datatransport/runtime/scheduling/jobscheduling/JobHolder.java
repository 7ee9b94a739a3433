/* Stand-in for Google's DataTransport WorkInitializer (not on this build's class path): the store
   of backends with pending events and the scheduler each is handed to. */
package com.google.android.datatransport.runtime.scheduling.jobscheduling;

import com.google.android.datatransport.runtime.PendingItem;

public class JobHolder {
    public final Source source;
    public final Sink sink;

    public JobHolder(Source source, Sink sink) {
        this.source = source;
        this.sink = sink;
    }

    public interface Source {
        Iterable<PendingItem> getItems();
    }

    public interface Sink {
        void process(PendingItem item, int attempt);
    }
}
