/*
 * Runs forever on its thread, taking each pending task off the queue and passing it to the same
 * queue's handle method.
 */
package app.reward;

import okhttp3.internal.concurrent.TaskQueue;
import java.util.Objects;

public class BlockingQueueWorker implements Runnable {

    public final TaskQueue queue;

    public BlockingQueueWorker(TaskQueue queue) {
        this.queue = queue;
    }

    @Override
    public void run() {
        TaskQueue task = this.queue;
        // Fails at start with NullPointerException if the worker was built with no queue.
        Objects.requireNonNull(task);
        while (true) {
            try {
                task.handle((TaskQueue.Task) task.pending.remove());
            } catch (InterruptedException e) {
                // The interrupt flag is set again and the loop goes on to the next task.
                Thread.currentThread().interrupt();
            }
        }
    }
}
