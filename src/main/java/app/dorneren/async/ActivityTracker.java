package app.dorneren.async;

import android.app.Activity;

import java.lang.ref.WeakReference;

/**
 * The activity most recently resumed, kept by FloatActivityCallbacks. Floating windows use it as
 * their context when the caller has only the application. Weak, so a finished activity is not
 * kept alive.
 */
public final class ActivityTracker {

    public static WeakReference<Activity> currentActivity;

    private ActivityTracker() {
    }
}
