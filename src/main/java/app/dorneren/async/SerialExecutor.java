/*
 * Runs submitted tasks one at a time, in submission order, on a wrapped executor. Each task is
 * queued inside a wrapper that dispatches the next queued task when it finishes or throws.
 */
package app.dorneren.async;

import java.util.ArrayDeque;
import java.util.concurrent.Executor;

public class SerialExecutor implements Executor {
  public final ArrayDeque<Runnable> tasks = new ArrayDeque<>();
  public final Executor executor;
  public Runnable active;

  public SerialExecutor(Executor executor) {
    this.executor = executor;
  }

  public synchronized void scheduleNext() {
    if ((active = tasks.poll()) != null) {
      executor.execute(active);
    }
  }

  @Override
  public synchronized void execute(final Runnable command) {
    tasks.offer(
        new Runnable() {
          public void run() {
            try {
              command.run();
            } finally {
              scheduleNext();
            }
          }
        });
    // active is null only while nothing is running, so this call starts the chain.
    if (active == null) {
      scheduleNext();
    }
  }
}
