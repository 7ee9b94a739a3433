/*
 * Counts started activities minus stopped ones; a count above zero means some activity is visible.
 * Only the start and stop callbacks change the count.
 */
package app.dorneren.async;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

/**
 * Counts the app's started activities, so the ad sessions can tell whether the app is in the
 * foreground.
 */
public class LifecycleTracker implements Application.ActivityLifecycleCallbacks {
    /**
     * One shared counter for the whole app.
     */
    public static final LifecycleTracker INSTANCE = new LifecycleTracker();
    public int startedActivities;

    @Override
    public void onActivityStarted(Activity activity) {
        startedActivities++;
    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Clamped at 0: if counting began after an activity started, its stop would otherwise
        // leave -1.
        startedActivities = Math.max(0, startedActivities - 1);
    }

    /**
     * The remaining callbacks do nothing.
     */
    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    @Override
    public void onActivityDestroyed(Activity activity) {
    }
}
