package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

/**
 * A conversation with a device or a group, with its last message.
 */
public class Dialog implements Serializable {

    @Nullable
    private Device device;
    @Nullable
    private Group group;
    @Nullable
    private Message lastMessage;

    public void setDevice(@Nullable Device device) {
        this.device = device;
    }

    public void setGroup(@Nullable Group group) {
        this.group = group;
    }

    /**
     * The device, or the group when there is no device; null when neither is set.
     */
    @Nullable
    public Correspondent getCorrespondent() {
        return device != null ? device : group;
    }

    @Nullable
    public Message getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(@Nullable Message lastMessage) {
        this.lastMessage = lastMessage;
    }
}
