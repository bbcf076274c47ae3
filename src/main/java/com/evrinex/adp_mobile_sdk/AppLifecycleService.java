package com.evrinex.adp_mobile_sdk;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Service that tracks whether it is running and stops itself when the app's task is removed.
 */
public final class AppLifecycleService extends Service {

    // Whether this service is currently running
    public static boolean running;

    /**
     * Binding is not supported: returning null means no client can bind to this service.
     */
    @Override // android.app.Service
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override // android.app.Service
    public void onCreate() {
        super.onCreate();
        running = true;
    }

    @Override // android.app.Service
    public void onDestroy() {
        super.onDestroy();
        running = false;
    }

    /**
     * Stopping here, when the user removes the task, leads to onDestroy, which clears running.
     */
    @Override // android.app.Service
    public void onTaskRemoved(Intent intent) {
        super.onTaskRemoved(intent);
        stopSelf();
    }
}
