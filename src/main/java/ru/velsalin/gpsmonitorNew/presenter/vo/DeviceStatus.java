/*
 * Server statuses with explicit indices that skip 1 and 4, so CONFIRMED has ordinal 3 but index 5.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * Статус устройства, который приходит с сервера.
 */
public enum DeviceStatus implements IWithIndex, Serializable {
    READY(0),
    MONITORING(2),
    GPS_DISABLED(3),
    CONFIRMED(5),
    PING_GPS(6),
    CHARGED(7),
    WARNING(8);

    /**
     * Java serializes enum constants by name only, so this value does not affect their form.
     */
    public static final long serialVersionUID = 2018082103L;

    private int index;

    DeviceStatus(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
