/*
 * Holds a group service push. The message id and text are fixed at construction. The group id,
 * name and image link start null and are filled in later through setters. PushData stores the type
 * that is passed in.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

/**
 * Данные для пуша сервисного уведомления от группы
 */
public class GroupServicePD extends PushData {
    public static final long serialVersionUID = 2018040501L;

    private Long messageId;
    private String text;
    private Long groupId;
    private String groupName;
    private String groupImgLink;

    /**
     * Only the message id and text are set here, so callers that need group details must call the
     * three setters afterwards.
     */
    public GroupServicePD(PushType type, Long messageId, String text) {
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
