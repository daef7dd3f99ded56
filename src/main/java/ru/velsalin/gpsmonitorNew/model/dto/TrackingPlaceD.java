/*
 * One entry of a device's places list: a PlaceD with its own fence state, schedule string and
 * alarm flags, mapped by Gson.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class TrackingPlaceD {

    @Expose
    @SerializedName("id")
    private long id;

    /**
     * A byte here, unlike the boolean in_fence on DeviceD, so the JSON value is read as a number;
     * a missing key leaves 0.
     */
    @Expose
    @SerializedName("in_fence")
    private byte inFence;

    @Expose
    @SerializedName("schedule")
    private String schedule;

    /**
     * Raw packed flags, not decoded in this class.
     */
    @Expose
    @SerializedName("alarms")
    private int alarmBitFields;

    @Expose
    @SerializedName("place")
    private PlaceD place;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public byte getInFence() {
        return inFence;
    }

    public void setInFence(byte inFence) {
        this.inFence = inFence;
    }

    public String getSchedule() {
        return schedule;
    }

    public void setSchedule(String schedule) {
        this.schedule = schedule;
    }

    public int getAlarmBitFields() {
        return alarmBitFields;
    }

    public void setAlarmBitFields(int alarmBitFields) {
        this.alarmBitFields = alarmBitFields;
    }

    public PlaceD getPlace() {
        return place;
    }

    public void setPlace(PlaceD place) {
        this.place = place;
    }
}
