package app.dorneren.async;

/**
 * Holds the task type that a scheduler runs.
 */
public final class TaskScheduler {

    private TaskScheduler() {
    }

    public interface Task {
        void execute();
    }
}
