/*
 * Holds the one-time outcome of a Callable and hands it to success and failure listeners. The
 * Callable runs either at once on the calling thread or on a shared cached thread pool. Whichever
 * path finishes calls setResult, which stores the TaskResult and posts a NotifyListenersRunnable
 * to the main looper. A listener added after the result exists also gets it straight away, on the
 * thread that adds it.
 */
package app.dorneren.async;

import android.os.Handler;
import android.os.Looper;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class AsyncResult<T> {
    public static Executor executor = Executors.newCachedThreadPool();
    public final Handler mainHandler = new Handler(Looper.getMainLooper());
    public final Set<ResultListener<Throwable>> failureListeners = new LinkedHashSet<>(1);
    /**
     * Volatile so that a result written by a pool thread is seen when listeners are registered
     * from other threads; null means the task is still pending.
     */
    public volatile TaskResult<T> result = null;
    public final Set<ResultListener<T>> successListeners = new LinkedHashSet<>(1);

    public class ResultFutureTask extends FutureTask<TaskResult<T>> {
        public ResultFutureTask(Callable<TaskResult<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled task leaves the result unset.
            if (!isCancelled()) {
                try {
                    AsyncResult.this.setResult(get());
                } catch (InterruptedException | ExecutionException e) {
                    AsyncResult.this.setResult(new TaskResult<>(e));
                }
            }
        }
    }

    public AsyncResult(Callable<TaskResult<T>> callable, boolean runNow) {
        // With runNow the callable runs inside the constructor, so the result is already set when
        // the constructor returns; any Throwable it throws becomes a failed TaskResult.
        if (runNow) {
            try {
                setResult(callable.call());
            } catch (Throwable t) {
                setResult(new TaskResult<>(t));
            }
        } else {
            executor.execute(new ResultFutureTask(callable));
        }
    }

    public synchronized AsyncResult<T> addFailureListener(ResultListener<Throwable> listener) {
        if (!(this.result == null || this.result.exception == null)) {
            listener.onResult(this.result.exception);
        }
        this.failureListeners.add(listener);
        return this;
    }

    public synchronized AsyncResult<T> addSuccessListener(ResultListener<T> listener) {
        if (!(this.result == null || this.result.value == null)) {
            listener.onResult(this.result.value);
        }
        this.successListeners.add(listener);
        return this;
    }

    public final void setResult(TaskResult<T> result2) {
        // A second call throws, so each instance reports exactly one outcome.
        if (this.result != null) {
            throw new IllegalStateException("A task may only be set once.");
        }
        this.result = result2;
        this.mainHandler.post(new NotifyListenersRunnable(this));
    }
}
