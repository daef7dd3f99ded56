/*
 * Checks that a message map's "m" value resolves to SOUND_ON and returns a SoundOnPD holding that
 * type. Nothing else in the map is read.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SoundOnPD;

import rx.functions.Func1;

public class SoundOnPDMapper extends BasePDMapper implements Func1<Map<String, String>, SoundOnPD> {

    @Inject
    public SoundOnPDMapper() {
    }

    @Override
    public SoundOnPD call(Map<String, String> stringStringMap) {
        // A missing "m" throws, and any other resolved type throws with the raw value in the
        // message.
        String m = stringStringMap.get("m");
        if (m == null)
            throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(m);
        if (pushType != PushType.SOUND_ON)
            throw new RuntimeException("m is " + m);

        // Only the type is carried into the result.
        return new SoundOnPD(pushType);
    }
}
