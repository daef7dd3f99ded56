/*
 * Turns a data map whose "m" resolves to PushType.MESSAGE into a MessagePD. It reads the message
 * id and text plus both device and group fields through the BasePDMapper helpers. Any other or
 * missing type throws RuntimeException.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.MessagePD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class MessagePDMapper extends BasePDMapper implements Func1<Map<String, String>, MessagePD> {

    @Inject
    public MessagePDMapper() {}

    @Override
    public MessagePD call(Map<String, String> map) {
        String m = map.get("m");
        if (m == null) {
            throw new RuntimeException("m is null");
        }
        PushType type = PushType.getInstance(m);
        if (type == PushType.MESSAGE) {
            // Id and text go to the constructor; the device and group setters follow, and any of
            // those values is null when its key is absent, so a message may carry a device, a
            // group, both or neither.
            MessagePD msgNotification = new MessagePD(type, getId(map), getText(map));
            msgNotification.setDeviceId(getDeviceId(map));
            msgNotification.setDeviceName(getDeviceName(map));
            msgNotification.setDeviceImgLink(getDeviceImgLink(map));
            msgNotification.setGroupId(getGroupId(map));
            msgNotification.setGroupName(getGroupName(map));
            msgNotification.setGroupImgLink(getGroupImgLink(map));
            return msgNotification;
        } else {
            throw new RuntimeException("m is "+m);
        }
    }
}
