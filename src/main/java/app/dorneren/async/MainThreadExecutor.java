/*
 * Task executor holding a Handler on the main looper, an Executor that posts each command to that
 * handler, and a SerialExecutor wrapped around the executor passed in.
 */
package app.dorneren.async;

import androidx.arch.core.executor.TaskExecutor;
import android.os.Handler;
import android.os.Looper;

import java.util.concurrent.Executor;

public class MainThreadExecutor implements TaskExecutor {

    public final Handler mainHandler = new Handler(Looper.getMainLooper());

    // Runs each task on the main thread
    public final Executor mainExecutor = new Executor() {
        @Override
        public void execute(Runnable command) {
            // Posting queues the command, so it runs later even when execute is called from the
            // main thread.
            MainThreadExecutor.this.mainHandler.post(command);
        }
    };

    public final SerialExecutor serialExecutor;

    public MainThreadExecutor(Executor executor) {
        this.serialExecutor = new SerialExecutor(executor);
    }
}
