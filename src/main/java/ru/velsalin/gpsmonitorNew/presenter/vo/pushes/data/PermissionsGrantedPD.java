/*
 * Payload for a push about access granted on a device. The constructor stores only the push type.
 * The device id, name, image link and permission list are all supplied afterwards through setters.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

import java.util.List;

import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;

/**
 * Данные для пуша о предоставлении доступа на устройство
 */
public class PermissionsGrantedPD extends PushData {
    public static final long serialVersionUID = 2018040509L;

    private Long deviceId;
    private String deviceName;
    private String deviceImgLink;
    /**
     * Marked not-null, but no constructor sets it, so it holds null until setPermissionList is
     * called.
     */
    @NotNull
    private List<Permission> permissionList;

    public PermissionsGrantedPD(PushType type) {
        super(type);
    }

    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(Long deviceId) {
        this.deviceId = deviceId;
    }

    public String getDeviceName() {
        return deviceName;
    }

    public void setDeviceName(String deviceName) {
        this.deviceName = deviceName;
    }

    public String getDeviceImgLink() {
        return deviceImgLink;
    }

    public void setDeviceImgLink(String deviceImgLink) {
        this.deviceImgLink = deviceImgLink;
    }

    @NotNull
    public List<Permission> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(@NotNull List<Permission> permissionList) {
        this.permissionList = permissionList;
    }
}
