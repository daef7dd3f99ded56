/*
 * Reacts to battery broadcasts. When the action is ACTION_BATTERY_LOW it starts SendAlarmService
 * with the "alarm" extra set to Alarm.BATTERY_LOW; any other non-null action is only logged. The
 * no-argument constructor injects locationHelper through App.getComponent(), so that component
 * must already exist when the system creates the receiver.
 */
package ru.velsalin.gpsmonitorNew.other.receivers;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.services.SendAlarmService;
import ru.velsalin.gpsmonitorNew.presenter.vo.Alarm;

/**
 * Класс обработки состояний батареи
 *
 */

public class PowerStateChangedReceiver extends BroadcastReceiver {

    @Inject
    LocationHelper locationHelper;

    public PowerStateChangedReceiver() {
        App.getComponent().inject(this);
    }

    @Override
    public void onReceive(Context context, Intent intent) {
        MyLog.i(getLogTag(), "onReceive");

        // A null action is logged as an error and sends nothing; any non-null action other than
        // ACTION_BATTERY_LOW is logged as "okay" and also sends nothing.
        if (intent.getAction() != null) {
            boolean isBatteryLow = intent.getAction().equals(Intent.ACTION_BATTERY_LOW);

            MyLog.i(getLogTag(), "battery: " + (isBatteryLow ? "low" : "okay"));

            if (isBatteryLow) {
                Intent intentLow = new Intent(context, SendAlarmService.class);
                intentLow.putExtra("alarm", Alarm.BATTERY_LOW);
                context.startService(intentLow);
            }
        }
        else {
            MyLog.e(getLogTag(), "onReceive: action is null");
        }
    }

    public String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
