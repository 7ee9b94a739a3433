/*
 * Hands back the binder held by SyncHolder to any client that binds to this service.
 */
package com.ak.account;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

import app.reward.SyncBinder;
import app.reward.SyncHolder;

public class SyncService extends Service {
    @Override
    public IBinder onBind(Intent intent) {
        return ((SyncBinder)SyncHolder.instance).binder;
    }
}
