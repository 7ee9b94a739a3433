package app.reward;

import android.os.Handler;
import android.os.HandlerThread;
import android.os.Looper;

import java.util.concurrent.ScheduledThreadPoolExecutor;
import java.util.concurrent.atomic.AtomicBoolean;

/**
 * Posts Runnables to a lazily created Handler.
 */
public class MainThreadPoster {
    static {
        new ScheduledThreadPoolExecutor(1);
    }

    public static volatile Handler mHandler2;
    public static HandlerThread handlerThread = null;

    public static final AtomicBoolean initialized = new AtomicBoolean(false);



    /**
     * The Handler binds to the main Looper, so posts run on the main thread whichever thread
     * first gets here.
     */
    public static void ensureHandler() {
        if (mHandler2 == null) {
            synchronized (MainThreadPoster.class) {
                if (mHandler2 == null) {
                    mHandler2 = new Handler(Looper.getMainLooper());
                }
            }
        }
    }

    public static void postToMain(Runnable runnable) {
        ensureHandler();
        mHandler2.post(runnable);
    }
}
