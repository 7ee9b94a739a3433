package app.dorneren.async;

/**
 * A task that waits until it is executed.
 */
public interface PendingTask extends Runnable {

    static void execute(PendingTask task) {
        task.run();
    }
}
