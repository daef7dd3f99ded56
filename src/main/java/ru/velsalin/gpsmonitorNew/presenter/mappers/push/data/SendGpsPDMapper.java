/*
 * Checks that a message map's "m" value resolves to START_SEND_GPS and returns a SendGpsPD
 * carrying only that type. No other key in the map is read.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SendGpsPD;

import rx.functions.Func1;

public class SendGpsPDMapper extends BasePDMapper implements Func1<Map<String, String>, SendGpsPD> {

    @Inject
    public SendGpsPDMapper() {
    }

    @Override
    public SendGpsPD call(Map<String, String> stringStringMap) {
        // A null "m" throws; so does any other resolved type, with its raw value in the message.
        String m = stringStringMap.get("m");
        if (m == null)
            throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(m);
        if (pushType != PushType.START_SEND_GPS)
            throw new RuntimeException("m is " + m);

        // The result carries the type alone, so extra keys in the message are ignored.
        return new SendGpsPD(pushType);
    }
}
