package app.dorneren.async;

/**
 * Stand-in (see {@link StateDispatcher}): listeners chained one after another, as in
 * ActionHandler.onStateChanged.
 */
public final class ListenerChain {
    /** How many chained listeners the current update has passed through. */
    public static int depth;

    private ListenerChain() {
    }
}
