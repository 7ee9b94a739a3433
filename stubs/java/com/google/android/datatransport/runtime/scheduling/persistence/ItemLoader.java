/* Stand-in for Google's DataTransport ClientHealthMetricsStore.loadClientMetrics (not on this
   build's class path). */
package com.google.android.datatransport.runtime.scheduling.persistence;

public interface ItemLoader {
    Object load();
}
