/*
 * Builds a SosAlarmPD from a message map after checking that its "m" value resolves to ALARM_SOS.
 * The device identity is passed to the constructor. Latitude and longitude are then set from
 * values read by inherited BasePDMapper helpers.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SosAlarmPD;

import rx.functions.Func1;

public class SOSPDMapper extends BasePDMapper implements Func1<Map<String, String>, SosAlarmPD> {

    @Inject
    public SOSPDMapper() {
    }

    @Override
    public SosAlarmPD call(Map<String, String> stringStringMap) {
        // A missing "m", or one that resolves to any other type, throws RuntimeException rather
        // than producing a partial object. When this mapper is reached through PushDataMapper, the
        // check passes.
        String m = stringStringMap.get("m");
        if (m == null)
            throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(m);
        if (pushType != PushType.ALARM_SOS)
            throw new RuntimeException("m is " + m);
        SosAlarmPD sosNotification =
                new SosAlarmPD(pushType, getDeviceId(stringStringMap), getDeviceName(stringStringMap), getDeviceImgLink(stringStringMap));
        // The coordinates are set after construction because the constructor takes only the type
        // and device fields.
        sosNotification.setLatitude(getLatitude(stringStringMap));
        sosNotification.setLongitude(getLongitude(stringStringMap));
        return sosNotification;
    }
}
