package app.reward;

/**
 * Runs posted jobs on the main thread; DispatchRunnable kind 2 tells the job's listener when it
 * runs.
 */
public final class JobRunner {

    /**
     * Told when the posted job runs.
     */
    public interface Listener {
        void onRun();
    }
}
