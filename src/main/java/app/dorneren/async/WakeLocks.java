package app.dorneren.async;

import android.content.Context;
import android.os.PowerManager;

import java.util.WeakHashMap;

/**
 * Creates {@link PowerManager.WakeLock} instances for WorkManager and keeps track of their tags.
 */
public class WakeLocks {

    public static final String TAG = WorkLogger.tagWithPrefix("WakeLocks");

    /**
     * Weak keys let an entry drop out once its wake lock is no longer reachable. The map is not
     * thread-safe, so every access must hold its lock.
     */
    public static final WeakHashMap<PowerManager.WakeLock, String> wakeLockTags = new WeakHashMap<PowerManager.WakeLock, String>();

    /**
     * Creates a partial wake lock whose tag is the given tag prefixed with "WorkManager: ".
     * The lock is not acquired here.
     *
     * @param context     The context which to get the power service from.
     * @param tag         The tag used for the wake lock.
     * @return The new wake lock.
     */
    public static PowerManager.WakeLock acquireWakeLock(Context context, String tag) {
        // The application context is used, so an Activity passed in is not kept by the power
        // service lookup.
        PowerManager pm = (PowerManager) context.getApplicationContext()
                .getSystemService(Context.POWER_SERVICE);
        String wakeLockTag = StringHelper.concat("WorkManager: ", tag);
        PowerManager.WakeLock wakeLock = pm.newWakeLock(PowerManager.PARTIAL_WAKE_LOCK, wakeLockTag);
        synchronized (wakeLockTags) {
            // The wake lock instance is mapped to its tag.
            wakeLockTags.put(wakeLock, wakeLockTag);
        }
        return wakeLock;
    }

}
