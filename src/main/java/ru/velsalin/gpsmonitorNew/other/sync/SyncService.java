package ru.velsalin.gpsmonitorNew.other.sync;

import android.app.Service;
import android.content.Intent;
import android.os.IBinder;

/**
 * Hands the contacts SyncAdapter to the system's sync manager.
 */
public class SyncService extends Service {
    private static SyncAdapter syncAdapter;

    @Override
    public void onCreate() {
        super.onCreate();
        synchronized (SyncService.class) {
            if (syncAdapter == null) {
                syncAdapter = new SyncAdapter(getApplicationContext(), true);
            }
        }
    }

    @Override
    public IBinder onBind(Intent intent) {
        return syncAdapter.getSyncAdapterBinder();
    }
}
