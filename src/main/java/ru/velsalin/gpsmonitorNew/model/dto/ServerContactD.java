package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * A contact of the server's list: a name and phone with the device behind them.
 */
public class ServerContactD {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("device")
    private DeviceD device;

    public String getName() {
        return name;
    }

    public String getPhone() {
        return phone;
    }

    public DeviceD getDevice() {
        return device;
    }
}
