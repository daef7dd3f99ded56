/*
 * Maps a fence alarm push data map to FenceAlarmPD. It accepts either of two push types,
 * ALARM_FENCE_IN and ALARM_FENCE_OUT, and keeps the resolved type in the result, so callers can
 * tell the two apart.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.FenceAlarmPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class FenceAlarmPDMapper extends BasePDMapper implements Func1<Map<String, String>, FenceAlarmPD> {

    @Inject
    public FenceAlarmPDMapper() {}

    @Override
    public FenceAlarmPD call(Map<String, String> map) {
        String m = map.get("m");
        if (m == null) {
            throw new RuntimeException("m is null");
        }
        PushType type = PushType.getInstance(m);
        if (type == PushType.ALARM_FENCE_IN || type == PushType.ALARM_FENCE_OUT) {
            // Device fields go through the constructor, while coordinates and place fields are set
            // afterwards; each of them is null when its key is absent.
            FenceAlarmPD fenceAlarmPD = new FenceAlarmPD(type, getDeviceId(map),
                    getDeviceName(map), getDeviceImgLink(map));
            fenceAlarmPD.setLatitude(getLatitude(map));
            fenceAlarmPD.setLongitude(getLongitude(map));
            fenceAlarmPD.setPlaceId(getPlaceId(map));
            fenceAlarmPD.setPlaceName(getPlaceName(map));
            return fenceAlarmPD;
        } else {
            // Any "m" that resolves to neither fence type is rejected with its raw value in the
            // message.
            throw new RuntimeException("m is "+m);
        }
    }
}
