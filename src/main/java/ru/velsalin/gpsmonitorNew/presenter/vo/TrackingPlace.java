package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A place watched for a device: the alarms it raises, when it is watched, and whether the device
 * is inside it now.
 */
public class TrackingPlace implements Serializable {

    private long id;
    private boolean inFence;
    @Nullable
    private Schedule schedule;
    private List<Alarm> alarmList = new ArrayList<>();
    @Nullable
    private Place place;

    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public boolean isInFence() {
        return inFence;
    }

    public void setInFence(boolean inFence) {
        this.inFence = inFence;
    }

    public void setSchedule(@Nullable Schedule schedule) {
        this.schedule = schedule;
    }

    public void setAlarmList(List<Alarm> alarmList) {
        this.alarmList = alarmList;
    }

    @Nullable
    public Place getPlace() {
        return place;
    }

    public void setPlace(@Nullable Place place) {
        this.place = place;
    }
}
