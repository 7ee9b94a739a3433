package app.reward;

import java.util.HashSet;

public final class EventTracker {
    /**
     * Slot ids an ad was requested for in this process.
     */
    public static final HashSet<String> requestedSids = new HashSet<>();
    /**
     * Slot ids whose loaded ad has not been shown or released yet.
     */
    public static final HashSet<String> pendingSids = new HashSet<>();
}
