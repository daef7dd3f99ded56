/*
 * Carries the data of a push that asks the user to grant access to a device: the request message
 * id, the device's id, name and image link, and the permissions asked for. Only the push type is
 * set by the constructor. Every other field is null until its setter runs, including
 * permissionList, so getPermissionList can return null.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;

/**
 * Данные для пуша с запросом доступа к устройству: кто просит, какие права, и сообщение с запросом
 */
public class ConfirmPermissionsPD extends PushData {

    /**
     * Changing this number makes previously serialized instances fail to deserialize.
     */
    public static final long serialVersionUID = 2018040508L;

    private Long messageId;
    private Long deviceId;
    private String deviceName;
    private String deviceImgLink;
    private List<Permission> permissionList;

    public ConfirmPermissionsPD(PushType type) {
        super(type);
    }

    public Long getMessageId() {
        return messageId;
    }

    public void setMessageId(Long messageId) {
        this.messageId = messageId;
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

    public List<Permission> getPermissionList() {
        return permissionList;
    }

    public void setPermissionList(List<Permission> permissionList) {
        this.permissionList = permissionList;
    }
}
