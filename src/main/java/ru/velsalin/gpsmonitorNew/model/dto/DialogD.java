/*
 * Pairs a group and a device with the last message for one dialog entry, filled by Gson from the
 * group, device and message keys.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class DialogD {

    @Expose
    @SerializedName("group")
    private GroupD group;
    @Expose
    @SerializedName("device")
    private DeviceD device;
    /**
     * Read from the JSON key "message"; the field name itself plays no part in the mapping.
     */
    @Expose
    @SerializedName("message")
    private MessageD lastMessage;

    public GroupD getGroup() {
        return group;
    }

    public void setGroup(GroupD group) {
        this.group = group;
    }

    public DeviceD getDevice() {
        return device;
    }

    public void setDevice(DeviceD device) {
        this.device = device;
    }

    public MessageD getLastMessage() {
        return lastMessage;
    }

    public void setLastMessage(MessageD lastMessage) {
        this.lastMessage = lastMessage;
    }
}
