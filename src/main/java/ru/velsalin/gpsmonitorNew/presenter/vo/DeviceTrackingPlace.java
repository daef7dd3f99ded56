/*
 * Settings owner for one device at one tracking place: it wraps a Device and a TrackingPlace and
 * answers IWithSettings with the device's id, obj "device", table "device_place" and the place's
 * id. Device itself answers with the same id and obj but table "device_permission" and no place.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

/**
 * Настройка отображения оповещений/трекинга перемещений устройства в выбранном месте.
 */
public class DeviceTrackingPlace implements IWithSettings {
    public static final long serialVersionUID = 2018060901L;
    @NotNull
    private Device device;
    @NotNull
    TrackingPlace trackingPlace;

    public DeviceTrackingPlace(@NotNull Device device, @NotNull TrackingPlace trackingPlace) {
        this.device = device;
        this.trackingPlace = trackingPlace;
    }

    @Override
    public long getId() {
        return device.getId();
    }

    @Override
    @NotNull
    public String getObj() {
        return "device";
    }

    @Override
    @Nullable
    public String getDbTableName() {
        return "device_place";
    }

    @Nullable
    @Override
    public Long getPlaceId() {
        // Reads through TrackingPlace to its Place, so a null Place there would throw here.
        return trackingPlace.getPlace().getId();
    }
}
