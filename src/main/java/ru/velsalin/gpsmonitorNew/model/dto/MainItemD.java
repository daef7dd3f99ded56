/*
 * Wraps a group and a device for one list entry, filled by Gson from the "group" and "device"
 * keys.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class MainItemD {

    /**
     * Both members are nullable with no defaults, so a key missing from the JSON leaves its member
     * null; check each before use.
     */
    @Nullable
    @Expose
    @SerializedName("group")
    private GroupD group;

    @Nullable
    @Expose
    @SerializedName("device")
    private DeviceD device;

    @Nullable
    public GroupD getGroup() {
        return group;
    }

    public void setGroup(@Nullable GroupD group) {
        this.group = group;
    }

    @Nullable
    public DeviceD getDevice() {
        return device;
    }

    public void setDevice(@Nullable DeviceD device) {
        this.device = device;
    }
}
