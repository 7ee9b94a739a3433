/*
 * Reports when the app goes to the background by watching activity lifecycle callbacks on the main
 * looper. When the last started activity is stopped, message 100 is posted with a one-second
 * delay. If it fires, the app is marked as in background. A start inside that second cancels the
 * message, so a quick switch between activities is not reported; a later start clears the
 * background flag again.
 */
package app.reward;

import android.app.Activity;
import android.app.Application;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.os.Message;

public class ActivityForegroundTracker implements Application.ActivityLifecycleCallbacks {

    public Activity foregroundActivity;
    public boolean pendingResume;
    public Handler handler;

    public ActivityForegroundTracker() {
        handler = new Handler(Looper.getMainLooper()) {
            @Override
            public void handleMessage(Message msg) {
                // Sets pendingResume together with the background flag, so the next
                // onActivityStarted knows it has to report the return to the foreground.
                if (msg.what == 100) {
                    pendingResume = true;
                    ForegroundStateManager.getInstance().setInBackground(true);
                }
            }
        };
    }

    @Override
    public void onActivityCreated(Activity activity, Bundle savedInstanceState) {
    }

    @Override
    public void onActivityStarted(Activity activity) {
        foregroundActivity = activity;
        // Cancels a pending background message, for example when activity A stops and activity B
        // starts 300 ms later.
        handler.removeMessages(100);
        if (pendingResume) {
            ForegroundStateManager.getInstance().setInBackground(false);
            pendingResume = false;
        }
    }

    @Override
    public void onActivityResumed(Activity activity) {

    }

    @Override
    public void onActivityPaused(Activity activity) {

    }

    @Override
    public void onActivityStopped(Activity activity) {
        // Only the activity recorded as foreground starts the timer; a stop of an older activity
        // arriving after a newer start is ignored.
        if (activity == foregroundActivity) {
            handler.sendEmptyMessageDelayed(100, 1000L);
            foregroundActivity = null;
        }
    }

    @Override
    public void onActivitySaveInstanceState(Activity activity, Bundle outState) {

    }

    @Override
    public void onActivityDestroyed(Activity activity) {

    }
}
