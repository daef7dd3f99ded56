/*
 * Builds a ConfirmPermissionsPD from a push data map once "m" resolves to
 * PushType.CONFIRM_PERMISSIONS. It fills the message id, device id, name and image link, and the
 * decoded permission list, all read through the inherited BasePDMapper helpers.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.ConfirmPermissionsPD;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;

import rx.functions.Func1;

public class ConfirmPermissionsPDMapper extends BasePDMapper implements Func1<Map<String, String>, ConfirmPermissionsPD> {

    public static final long serialVersionUID = 2018040508L;// yyyymmddpp

    @Inject
    public ConfirmPermissionsPDMapper(){}

    @Override
    public ConfirmPermissionsPD call(Map<String, String> map) {
        // The type check runs first, so a map of another push type fails with RuntimeException
        // before any numeric parsing can throw a different exception.
        String m = map.get("m");
        if (m == null) {
            throw new RuntimeException("m is null");
        }
        PushType type = PushType.getInstance(m);
        if (type != PushType.CONFIRM_PERMISSIONS) {
            throw new RuntimeException("m is "+m);
        }
        ConfirmPermissionsPD notification = new ConfirmPermissionsPD(type);
        notification.setMessageId(getId(map));
        notification.setDeviceId(getDeviceId(map));
        notification.setDeviceName(getDeviceName(map));
        notification.setDeviceImgLink(getDeviceImgLink(map));
        // getPermissions never returns null, so the stored list is empty rather than null when the
        // key is missing.
        notification.setPermissionList(getPermissions(map));
        return notification;
    }
}
