/*
 * Holds one location fix: nullable coordinates and accuracy, a start time and an optional end
 * time. The IWithLocation overrides expose latitude, longitude, time and to, and the fix can carry
 * a NetInfo that is not serialized with it.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;

/**
 * A location fix from the server; time and to are in milliseconds.
 */
public class GeoLocation implements IWithLocation, Serializable {

    /**
     * The coordinates are boxed, so a fix without them stays distinct from one at 0,0. Callers
     * must check for null before unboxing.
     */
    @Nullable
    private Double latitude;
    @Nullable
    private Double longitude;
    /**
     * Null means no accuracy was set. The boxed Float keeps a missing value from reading as 0.
     */
    @Nullable
    private Float accuracy;
    /**
     * This is a primitive, so an unset time reads as 0 rather than null.
     */
    private long time;
    @Nullable
    private Long to;
    /**
     * Transient: the tower and station entries are not Serializable, so a saved Device keeps its
     * fix without them.
     */
    @Nullable
    private transient NetInfo netInfo;

    @Nullable
    @Override
    public Double getLatitude() {
        return latitude;
    }

    public void setLatitude(@Nullable Double latitude) {
        this.latitude = latitude;
    }

    @Nullable
    @Override
    public Double getLongitude() {
        return longitude;
    }

    public void setLongitude(@Nullable Double longitude) {
        this.longitude = longitude;
    }

    @Nullable
    public Float getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(@Nullable Float accuracy) {
        this.accuracy = accuracy;
    }

    @Override
    public long getTime() {
        return time;
    }

    public void setTime(long time) {
        this.time = time;
    }

    @Nullable
    @Override
    public Long getTo() {
        return to;
    }

    public void setTo(@Nullable Long to) {
        this.to = to;
    }

    @Nullable
    public NetInfo getNetInfo() {
        return netInfo;
    }

    public void setNetInfo(@Nullable NetInfo netInfo) {
        this.netInfo = netInfo;
    }
}
