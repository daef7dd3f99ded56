/*
 * Turns an incoming key/value message map into a typed PushData object. The "m" entry is resolved
 * to a PushType, and the map is handed to the matching mapper from this package. A missing "m", or
 * a type with no case, falls back to UnknownPDMapper. Every sub-mapper runs synchronously on the
 * caller's thread, and any exception it throws comes out of call.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.HashMap;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.BaseMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushData;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.Observable;
import rx.functions.Func1;

/**
 * Has no state of its own. A new sub-mapper is built on every dispatch, so one instance can be
 * shared between callers.
 */
public class PushDataMapper extends BaseMapper implements Func1<Map<String, String>, PushData> {

    @Inject
    public PushDataMapper() {
    }

    @Nullable
    @Override
    public PushData call(Map<String, String> map) {

        // Logs every entry on its own line before anything is parsed. For example, {m=x} logs
        // "Map\r\nm: x", so malformed messages stay visible even when a sub-mapper throws.
        StringBuilder stringBuilder = new StringBuilder();
        for (Map.Entry<String, String> entry : map.entrySet())
            stringBuilder.append("\r\n" + entry.getKey() + ": " + entry.getValue());
        MyLog.i(getLogTag(), "Map" + stringBuilder.toString());

        // The "m" value is the only input that chooses the sub-mapper; the other keys are read
        // only by that mapper.
        String m = map.get("m");
        if (m != null) {
            PushType pushType = PushType.getInstance(m);
            // Each case returns at once, so control reaches the fallback below only when "m" is
            // absent or the type has no case here.
            switch (pushType) {
                case START_SEND_GPS:
                    // just, map and toBlocking().first() run the sub-mapper once on this thread
                    // and return its single result, so call stays synchronous.
                    return Observable.just(map).map(new SendGpsPDMapper()).toBlocking().first();
                case SET_SETTINGS:
                    return Observable.just(map).map(new SetSettingsPDMapper()).toBlocking().first();
                case CHANGE_PLACE:
                    return Observable.just(map).map(new ChangePlacePDMapper()).toBlocking().first();
                case ALARM_SOS:
                    return Observable.just(map).map(new SOSPDMapper()).toBlocking().first();
                // Both fence directions share one mapper, which is left to tell them apart from
                // the same map.
                case ALARM_FENCE_IN:
                case ALARM_FENCE_OUT:
                    return Observable.just(map).map(new FenceAlarmPDMapper()).toBlocking().first();
                case ALARM_LOW_BATTERY:
                    return Observable.just(map).map(new LowBatteryPDMapper()).toBlocking().first();
                case CONFIRM_PERMISSIONS:
                    return Observable.just(map).map(new ConfirmPermissionsPDMapper()).toBlocking().first();
                case PERMISSIONS_GRANTED:
                    return Observable.just(map).map(new PermissionsGrantedPDMapper()).toBlocking().first();
                case GROUP_SERVICE:
                    return Observable.just(map).map(new GroupServicePDMapper()).toBlocking().first();
                case UNKNOWN:
                    // UnknownPDMapper accepts only a HashMap, so the entries are copied into a new
                    // HashMap before it is called.
                    HashMap<String, String> stringMap = new HashMap<>(map);
                    return Observable.just(stringMap).map(new UnknownPDMapper()).toBlocking().first();
                case SOUND_ON:
                    return Observable.just(map).map(new SoundOnPDMapper()).toBlocking().first();
                case MESSAGE:
                    return Observable.just(map).map(new MessagePDMapper()).toBlocking().first();
            }
        }
        // Fallback for a missing "m" or an unhandled type: the whole map is wrapped unchanged as
        // an unknown message.
        HashMap<String, String> stringMap = new HashMap<>(map);
        return Observable.just(stringMap).map(new UnknownPDMapper()).toBlocking().first();
    }
}
