/*
 * Builds a PermissionsGrantedPD from a data map once "m" resolves to PushType.PERMISSIONS_GRANTED,
 * filling the device id, name and image link and the decoded permission list. Unlike the confirm
 * mapper, it reads no message id.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PermissionsGrantedPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class PermissionsGrantedPDMapper extends BasePDMapper implements Func1<Map<String, String>, PermissionsGrantedPD> {

    @Inject
    public PermissionsGrantedPDMapper() {}

    @Override
    public PermissionsGrantedPD call(Map<String, String> map) {
        // A null or mismatched "m" throws RuntimeException before any field is parsed.
        String m = map.get("m");
        if (m == null) {
            throw new RuntimeException("m is null");
        }
        PushType type = PushType.getInstance(m);
        if (type != PushType.PERMISSIONS_GRANTED) {
            throw new RuntimeException("m is "+m);
        }
        PermissionsGrantedPD notification = new PermissionsGrantedPD(type);
        notification.setDeviceId(getDeviceId(map));
        notification.setDeviceName(getDeviceName(map));
        notification.setDeviceImgLink(getDeviceImgLink(map));
        // The permission list is never null; a missing key stores an empty list.
        notification.setPermissionList(getPermissions(map));
        return notification;
    }
}
