package app.dorneren.async;

/**
 * Holds the job type that a queue runs.
 */
public final class JobQueue {

    private JobQueue() {
    }

    public interface Job {
        void execute();
    }
}
