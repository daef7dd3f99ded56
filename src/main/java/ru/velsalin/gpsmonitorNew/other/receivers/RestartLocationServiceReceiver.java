/*
 * Decides on each broadcast whether location monitoring should be restarted, using four flags read
 * from TrayPrefs. BackgroundWorkHelper.startMonitorLocation is called only when GPS is neither
 * disabled nor set to work on push, and the device is not both inside the fence and set to sleep
 * there.
 */
package ru.velsalin.gpsmonitorNew.other.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.helpers.BackgroundWorkHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

/**
 * Класс получения сигнала на перезапуск мониторинга местоположения
 */
public class RestartLocationServiceReceiver extends BroadcastReceiver {

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog.i(getLogTag(), "onReceive()");

        boolean isGpsDisabled = TrayPrefs.isGpsDisabled(context);
        boolean isGpsOnPush = TrayPrefs.isGpsOnPush(context);

        MyLog.i(getLogTag(), "gpsDisabled: " + isGpsDisabled + "; gpsOnPush: " + isGpsOnPush);

        // Either flag alone blocks the restart; in that case the fence flags are not read at all.
        if (isGpsDisabled || isGpsOnPush) {
            return;
        }


        boolean sleepInFence = TrayPrefs.isSleepInFence(context);
        boolean inFence = TrayPrefs.isInFence(context);

        MyLog.i(getLogTag(), "sleepInFence: " + sleepInFence + "; inFence: " + inFence);

        /*In fence and sleep in fence*/
        if (sleepInFence && inFence) {
            return;
        }

        BackgroundWorkHelper.startMonitorLocation(context);
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
