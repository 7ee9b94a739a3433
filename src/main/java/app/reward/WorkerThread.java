package app.reward;

import android.os.HandlerThread;
import android.os.Looper;

/**
 * One background thread for small jobs such as stats bookkeeping.
 */
public final class WorkerThread {
    public static final HandlerThread thread;
    public static final Looper looper;

    static {
        thread = new HandlerThread("worker");
        thread.start();
        looper = thread.getLooper();
    }
}
