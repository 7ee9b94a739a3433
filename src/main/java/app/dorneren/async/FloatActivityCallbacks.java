package app.dorneren.async;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;

import java.lang.ref.WeakReference;

/**
 * Registered by FloatInitializer at process start. Keeps ActivityTracker.currentActivity on the
 * activity in front.
 */
public final class FloatActivityCallbacks implements Application.ActivityLifecycleCallbacks {

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
    }

    @Override
    public void onActivityResumed(Activity activity) {
        ActivityTracker.currentActivity = new WeakReference<>(activity);
    }

    @Override
    public void onActivityPaused(Activity activity) {
    }

    @Override
    public void onActivityStopped(Activity activity) {
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {
    }

    /**
     * A destroyed activity is dropped at once rather than waiting for it to be collected.
     */
    @Override
    public void onActivityDestroyed(Activity activity) {
        WeakReference<Activity> current = ActivityTracker.currentActivity;
        if (current != null && current.get() == activity) {
            ActivityTracker.currentActivity = null;
        }
    }
}
