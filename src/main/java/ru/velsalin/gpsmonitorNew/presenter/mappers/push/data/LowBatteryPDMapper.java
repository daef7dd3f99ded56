/*
 * Maps a data map whose "m" resolves to PushType.ALARM_LOW_BATTERY into a LowBatteryPD carrying
 * device id, name, image link and coordinates. Any other or missing type throws RuntimeException.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.LowBatteryPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class LowBatteryPDMapper extends BasePDMapper implements Func1<Map<String, String>, LowBatteryPD> {

    @Inject
    public LowBatteryPDMapper(){}

    @Override
    public LowBatteryPD call(Map<String, String> map) {
        String m = map.get("m");
        if (m == null) {
            throw new RuntimeException("m is null");
        }
        PushType type = PushType.getInstance(m);
        if (type == PushType.ALARM_LOW_BATTERY) {
            // Device fields go to the constructor and the x and y coordinates are set after it;
            // coordinates stay null when their keys are missing.
            LowBatteryPD lowBatteryNotification = new LowBatteryPD(type, getDeviceId(map), getDeviceName(map), getDeviceImgLink(map));
            lowBatteryNotification.setLatitude(getLatitude(map));
            lowBatteryNotification.setLongitude(getLongitude(map));
            return lowBatteryNotification;
        } else {
            throw new RuntimeException("m is "+m);
        }
    }
}
