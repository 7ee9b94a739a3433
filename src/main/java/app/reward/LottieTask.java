/*
 * Runs a callable that yields a Result, either at once on the calling thread or on a shared
 * background pool. It keeps the first Result it gets and collects success and failure listeners.
 * Setting the result posts a ListenerNotifier for this task to a main-thread handler. A listener
 * added after the result exists is called straight away on the adding thread and is also kept in
 * its set. The result may be set only once.
 */
package app.reward;

import android.os.Handler;
import android.os.Looper;

import androidx.annotation.Nullable;
import androidx.annotation.RestrictTo;

import java.util.LinkedHashSet;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutionException;
import java.util.concurrent.Executor;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;

public class LottieTask<T> {
    /**
     * One static cached thread pool is shared by all tasks that do not run synchronously.
     */
    public static Executor executor = Executors.newCachedThreadPool();
    /**
     * LinkedHashSet keeps listeners in the order they were added and ignores a listener that is
     * added twice.
     */
    public final Set<LottieTaskListener<Throwable>> failureListeners = new LinkedHashSet(1);
    public final Handler handler = new Handler(Looper.getMainLooper());
    @Nullable
    public volatile Result<T> result = null;
    public final Set<LottieTaskListener<T>> successListeners = new LinkedHashSet(1);

    /**
     * Connects the pool thread's completion to setResult. done() runs once the callable finishes
     * or throws.
     */
    public class ResultFutureTask extends FutureTask<Result<T>> {
        public ResultFutureTask(Callable<Result<T>> callable) {
            super(callable);
        }

        @Override
        public void done() {
            // A cancelled future sets no result, so its listeners are never notified.
            if (!isCancelled()) {
                try {
                    LottieTask.this.setResult((Result) get());
                } catch (InterruptedException | ExecutionException e) {
                    // An exception thrown by the callable arrives wrapped in an
                    // ExecutionException. That wrapper, not the original exception, becomes the
                    // stored error.
                    LottieTask.this.setResult(new Result(e));
                }
            }
        }
    }

    @RestrictTo({RestrictTo.Scope.LIBRARY})
    public LottieTask(Callable<Result<T>> callable, boolean z) {
        // When z is true the callable runs inside this constructor on the caller's thread. Any
        // Throwable it throws becomes an error Result.
        if (z) {
            try {
                setResult((Result) callable.call());
            } catch (Throwable th) {
                setResult(new Result(th));
            }
        } else {
            executor.execute(new ResultFutureTask(callable));
        }
    }

    private void setResult(@Nullable Result<T> result2) {
        // A second call throws IllegalStateException, so each task's result, success or error, is
        // recorded once.
        if (this.result == null) {
            this.result = result2;
            this.handler.post(new ListenerNotifier(this));
            return;
        }
        throw new IllegalStateException("A task may only be set once.");
    }

    public synchronized LottieTask<T> addFailureListener(LottieTaskListener<Throwable> resultCallback) {
        // If an error is already stored the callback fires immediately. It is still added to the
        // set as well.
        if (!(this.result == null || this.result.error == null)) {
            resultCallback.onResult(this.result.error);
        }
        this.failureListeners.add(resultCallback);
        return this;
    }

    public synchronized LottieTask<T> addSuccessListener(LottieTaskListener<T> resultCallback) {
        // Behaves the same way for a stored non-null value. A result whose value is null never
        // triggers success listeners here.
        if (!(this.result == null || this.result.value == null)) {
            resultCallback.onResult(this.result.value);
        }
        this.successListeners.add(resultCallback);
        return this;
    }
}
