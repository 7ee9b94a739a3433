/* Stand-in for Google's DataTransport LogEventDropped (not on this build's class path): why events
   were dropped before upload. */
package com.google.android.datatransport.runtime.firebase.transport;

public final class DroppedEvent {
    private DroppedEvent() {
    }

    public enum Reason {
        REASON_UNKNOWN,
        MESSAGE_TOO_OLD,
        CACHE_FULL,
        PAYLOAD_TOO_BIG,
        MAX_RETRIES_REACHED,
        INVALID_PAYLOD,
        SERVER_ERROR
    }
}
