package app.reward;

import android.os.Handler;
import android.os.HandlerThread;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posts Runnables to a lazily created Handler.
 */
public class MainThreadPoster {
    static {
        new ScheduledThreadPoolExecutor(1);
    }

    public static Handler mHandler2;
    public static HandlerThread handlerThread = null;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);



    /**
     * new Handler() binds to the Looper of whichever thread first gets here; a thread without a
     * Looper throws, and every later post runs on that first thread.
     */
    public static void ensureHandler() {
        if (mHandler2 == null) {
            synchronized (MainThreadPoster.class) {
                if (mHandler2 == null) {
                    mHandler2 = new Handler();
                }
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        ensureHandler();
        mHandler2.post(runnable);
    }
}
