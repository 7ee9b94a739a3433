/* Stand-in for the com.ak keep-alive SDK's foreground notification task (not served by any
   registry): no keep-alive service runs; update() posts the subclass's notification under the
   id given to the constructor. */
package com.ak;

import android.app.ActivityThread;
import android.app.Application;
import android.app.Notification;
import android.app.NotificationManager;
import android.content.Context;

public abstract class ForegroundTask {

    private final int notificationId;

    protected ForegroundTask(int notificationId) {
        this.notificationId = notificationId;
    }

    public abstract Notification buildNotification();

    public abstract void fallbackStop();

    public abstract void release();

    /** Rebuilds the notification and shows it; does nothing before the application exists. */
    public void update() {
        Application application = ActivityThread.currentApplication();
        if (application == null) {
            return;
        }
        NotificationManager manager =
                (NotificationManager) application.getSystemService(Context.NOTIFICATION_SERVICE);
        if (manager != null) {
            manager.notify(notificationId, buildNotification());
        }
    }
}
