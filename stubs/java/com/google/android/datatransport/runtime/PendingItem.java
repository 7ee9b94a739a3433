/* Stand-in for Google's DataTransport TransportContext (not on this build's class path): the
   backend a batch of pending events is to be uploaded to. */
package com.google.android.datatransport.runtime;

public final class PendingItem {
    public final String backendName;

    public PendingItem(String backendName) {
        this.backendName = backendName;
    }
}
