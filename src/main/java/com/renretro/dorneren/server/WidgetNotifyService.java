/*
 * Runs a service that a static helper binds to and then raises to the foreground with a
 * notification from PetNotificationManager. bindWidgetNotify binds with BIND_AUTO_CREATE through
 * the application context. When it connects, the callback starts the service, calls
 * startForeground if a notification was built, and records the binder and connection in two static
 * lists. onStartCommand returns START_STICKY, so the system may recreate the service after killing
 * it. onBind always hands back the one LocalBinder.
 */
package com.renretro.dorneren.server;

import android.app.Notification;
import android.app.Service;
import android.content.ComponentName;
import android.content.Context;
import android.content.Intent;
import android.content.ServiceConnection;
import android.os.Binder;
import android.os.Build;
import android.os.IBinder;
import android.util.AndroidRuntimeException;
import android.util.Pair;

import java.util.ArrayList;
import java.util.List;
import java.util.Objects;

import app.dorneren.async.PetNotificationManager;
import androidx.core.app.NotificationManagerCompat;
import androidx.core.content.ContextCompat;

public class WidgetNotifyService extends Service {

    /**
     * Both lists stay null until the first connection. After that, each is cleared and refilled so
     * it holds only the latest binder and connection.
     */
    public static List<IBinder> binders;
    public static List<ServiceConnection> connections;

    /**
     * A same-process binder that returns the outer service, so the connection callback can call
     * the service's methods directly.
     */
    public class LocalBinder extends Binder {

        WidgetNotifyService getService() {
            return WidgetNotifyService.this;
        }
    }

    public LocalBinder binder = new LocalBinder();

    public static void bindWidgetNotify(Context context) {
        // Below Android O binding always happens. From O on it happens only while the app's
        // notifications are enabled.
        if (Build.VERSION.SDK_INT < Build.VERSION_CODES.O ||
                NotificationManagerCompat.from(context).areNotificationsEnabled()) {
            // Binding through the application context keeps the connection from being tied to the
            // caller's lifetime.
            Context appContext = context.getApplicationContext();
            appContext.bindService(new Intent(appContext, WidgetNotifyService.class),
                    new ServiceConnection() {
                        @Override
                        public void onServiceConnected(ComponentName name, IBinder service) {
                            // Any binder that is not a LocalBinder is ignored, and the static
                            // lists are left unchanged.
                            if (service instanceof LocalBinder) {
                                WidgetNotifyService localBinder = ((LocalBinder) service).getService();
                                Objects.requireNonNull(localBinder);
                                Intent serviceIntent = new Intent(localBinder, WidgetNotifyService.class);
                                // From O on, a background start must use startForegroundService.
                                // Below O, a plain startService is used.
                                if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
                                    ContextCompat.startForegroundService(localBinder, serviceIntent);
                                } else {
                                    localBinder.startService(serviceIntent);
                                }
                                // The pair's first value is the notification id and its second is
                                // the Notification. A null pair means the service stays in the
                                // background.
                                Pair<Integer, Notification> notification = PetNotificationManager.Companion.getInstance(localBinder.getApplicationContext())
                                        .buildNotification();
                                if (notification != null) {
                                    if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                                        // From N on, an AndroidRuntimeException from
                                        // startForeground is caught and dropped. Below N, the same
                                        // call is not guarded.
                                        try {
                                            localBinder.startForeground(notification.first, notification.second);
                                        } catch (AndroidRuntimeException e) {
                                            // ignored
                                        }
                                    } else {
                                        localBinder.startForeground(notification.first, notification.second);
                                    }
                                }
                                if (connections == null) {
                                    connections = new ArrayList<>();
                                }
                                if (binders == null) {
                                    binders = new ArrayList<>();
                                }
                                binders.clear();
                                binders.add(service);
                                connections.clear();
                                connections.add(this);
                            }
                        }

                        // The static lists keep the old binder and connection after a disconnect.
                        @Override
                        public void onServiceDisconnected(ComponentName name) {

                        }
                    }, BIND_AUTO_CREATE);
        }
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        // Asks the system to restart the service after it is killed, without redelivering the
        // intent.
        return START_STICKY;
    }

    @Override
    public IBinder onBind(Intent intent) {
        return binder;
    }
}
