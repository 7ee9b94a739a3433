package app.dorneren.async;

import java.util.HashMap;
import java.util.Map;

/**
 * Holds the scheduler and clock it is given, plus pending runnables keyed by string; a HashMap
 * keeps one runnable per key.
 */
public class DelayedWorkTracker {
    public static final String TAG = LogTags.create("DelayedWorkTracker");
    public final WorkScheduler scheduler;
    public final Clock clock;
    public final Map<String, Runnable> pendingTasks = new HashMap<>();

    public DelayedWorkTracker(WorkScheduler schedulerImpl, Clock clock) {
        this.scheduler = schedulerImpl;
        this.clock = clock;
    }
}
