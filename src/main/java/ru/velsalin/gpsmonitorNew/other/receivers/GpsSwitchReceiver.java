package ru.velsalin.gpsmonitorNew.other.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;
import android.widget.Toast;

/**
 * Как только нельзя назвать класс реакции на вкл./выкл. GPS
 */

public class GpsSwitchReceiver extends BroadcastReceiver {

    /**
     * This only shows a short toast on each broadcast. It changes no state and starts no work.
     */
    @Override
    public void onReceive(Context context, Intent intent) {
        Toast.makeText(context,"Переключение gps", Toast.LENGTH_SHORT).show();
    }
}
