/*
 * One message as the server sends it, mapped by Gson: id, time, a device, text, a flag mask and a
 * nested InfoD block with permission bits and an "m" string.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class MessageD {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("time")
    private long time;

    /**
     * A full DeviceD object nested in the message, parsed with DeviceD's own serialized names.
     */
    @Expose
    @SerializedName("device")
    private DeviceD device;

    @Expose
    @SerializedName("text")
    private String text;

    /**
     * Raw int of packed flags from the "attribute" key; no bit is decoded here and a missing key
     * leaves 0.
     */
    @Expose
    @SerializedName("attribute")
    private int attributeMask;

    /**
     * No default, so a message without "info" returns null from getInfo().
     */
    @Expose
    @SerializedName("info")
    private InfoD info;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    public DeviceD getDevice() {
        return device;
    }

    public void setDevice(DeviceD device) {
        this.device = device;
    }

    public String getText() {
        return text;
    }

    public void setText(String text) {
        this.text = text;
    }

    public int getAttributeMask() {
        return attributeMask;
    }

    public void setAttributeMask(int attributeMask) {
        this.attributeMask = attributeMask;
    }

    public InfoD getInfo() {
        return info;
    }

    public void setInfo(InfoD info) {
        this.info = info;
    }

    /**
     * Static nested class, so Gson can build it without an enclosing MessageD instance; it mirrors
     * the JSON object under "info".
     */
    public static class InfoD {
        @Expose
        @SerializedName("permissions")
        private int permissionsBitFields;

        @Expose
        @SerializedName("m")
        private String m;

        public String getM() {
            return m;
        }

        public void setM(String m) {
            this.m = m;
        }

        public int getPermissionsBitFields() {
            return permissionsBitFields;
        }

        public void setPermissionsBitFields(int permissionsBitFields) {
            this.permissionsBitFields = permissionsBitFields;
        }
    }

}
