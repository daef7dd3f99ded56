/*
 * Carries the data of a new-message push: the message id and text, plus device fields and group
 * fields, each with an id, a name and an image link. The push type, message id and text are passed
 * once to the constructor and have no setters, while the device and group fields are filled in
 * afterwards, so a reader must allow any of those six to be null.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша о новом сообщении от устройства или в группе
 */
public class MessagePD extends PushData {

    /**
     * Fixed value for Java serialization; changing it makes instances serialized with the old
     * number fail to deserialize.
     */
    public static final long serialVersionUID = 2018040502L;

    /**
     * Only the constructor assigns messageId and text, so they keep their first values.
     */
    private Long messageId;
    private String text;
    private Long deviceId;
    private String deviceName;
    private String deviceImgLink;
    private Long groupId;
    private String groupName;
    private String groupImgLink;

    /**
     * Message id and text are fixed here. The device and group fields stay null until their
     * setters run.
     */
    public MessagePD(PushType type, Long messageId, String text) {
        super(type);
        this.messageId = messageId;
        this.text = text;
    }

    public Long getMessageId() {
        return messageId;
    }

    public String getText() {
        return text;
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

    public Long getGroupId() {
        return groupId;
    }

    public void setGroupId(Long groupId) {
        this.groupId = groupId;
    }

    public String getGroupName() {
        return groupName;
    }

    public void setGroupName(String groupName) {
        this.groupName = groupName;
    }

    public String getGroupImgLink() {
        return groupImgLink;
    }

    public void setGroupImgLink(String groupImgLink) {
        this.groupImgLink = groupImgLink;
    }
}
