/*
 * One geographic point with a timestamp, mapped from JSON by Gson; coordinates, end time, accuracy
 * and network info may each be null.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class GeoLocationD {

    /**
     * Taken from JSON key "x", and longitude from "y"; both are boxed so a point without
     * coordinates keeps null rather than 0.0, which would be a real place.
     */
    @Nullable
    @Expose
    @SerializedName("x")
    private Double latitude;

    @Nullable
    @Expose
    @SerializedName("y")
    private Double longitude;

    /**
     * Primitive, so a missing "time" leaves 0; "to" below is a nullable Long instead.
     */
    @Expose
    @SerializedName("time")
    private long time;

    @Nullable
    @Expose
    @SerializedName("to")
    private Long to;

    /**
     * Kept as a raw string from the "info" key; this class does not parse it.
     */
    @Nullable
    @Expose
    @SerializedName("info")
    private String netInfoJson;

    @Nullable
    @Expose
    @SerializedName("accuracy")
    private Float accuracy;

    @Nullable
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(@Nullable Double latitude) {
        this.latitude = latitude;
    }

    @Nullable
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(@Nullable Double longitude) {
        this.longitude = longitude;
    }

    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Nullable
    public Long getTo() {
        return to;
    }

    public void setTo(@Nullable Long to) {
        this.to = to;
    }

    @Nullable
    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(@Nullable Float accuracy) {
        this.accuracy = accuracy;
    }

    @Nullable
    public String getNetInfoJson() {
        return netInfoJson;
    }

    public void setNetInfoJson(@Nullable String netInfoJson) {
        this.netInfoJson = netInfoJson;
    }
}
