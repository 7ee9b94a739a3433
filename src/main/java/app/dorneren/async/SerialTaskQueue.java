package app.dorneren.async;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.concurrent.Callable;
import java.util.concurrent.Executor;

/**
 * Runs enqueued callables one after another, in enqueue order, on the given executor.
 */
public class SerialTaskQueue {
  /**
   * Tail of the chain. It starts already complete, so the first callable runs at once. Guarded by
   * lock.
   */
  public Task<Void> lastTask = Tasks.forResult(null);
  public final Object lock = new Object();

  /**
   * True only on the thread that ran the constructor's first executor job; checkBackgroundThread
   * fails everywhere else.
   */
  public final ThreadLocal<Boolean> backgroundFlag = new ThreadLocal<>();

  public final Executor executor;
  public void checkBackgroundThread() {
    boolean correctThread = Boolean.TRUE.equals(backgroundFlag.get());
    if (!correctThread) {
      throw new IllegalStateException("Not running on background worker thread as intended.");
    }
  }

  public SerialTaskQueue(Executor executor) {
    this.executor = executor;
    // Ensure our background flag is properly set on the execution thread.
    executor.execute(new Runnable() {
      @Override
      public void run() {
        backgroundFlag.set(true);
      }
    });
  }

  /**
   * Enqueues the given {@code callable} to run on the queue's executor after all previously
   * enqueued work.
   */
  public <T> Task<T> enqueue(Callable<T> callable) {
    // Reading and replacing lastTask under one lock keeps two concurrent enqueues from chaining
    // onto the same tail.
    synchronized (lock) {
      Task<T> taskToReturn = lastTask.continueWith(executor, new CallableContinuation(this, callable));
      // continueWith runs whether taskToReturn succeeds or fails, so a failing callable still lets
      // later work run.
      lastTask = taskToReturn.continueWith(executor, new ChainContinuation(this));
      return taskToReturn;
    }
  }

  /**
   * Enqueues the given {@code callable}, which itself returns a task, to run on the queue's
   * executor after all previously enqueued work.
   */
  public <T> Task<T> enqueueWithTask(Callable<Task<T>> callable) {
    synchronized (lock) {
      Task<T> taskToReturn = lastTask.continueWithTask(executor, new CallableContinuation(this, callable));
      lastTask = taskToReturn.continueWith(executor, new ChainContinuation(this));
      return taskToReturn;
    }
  }

}
