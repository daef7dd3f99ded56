/*
 * Group flags where each constant's explicit index, 0 to 4, is its bit number.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * Групповые атрибуты (биты).
 */
public enum GroupAttribute implements IWithIndex, Serializable {
    PUBLIC(0), ONE_WAY(1), MEMBER_HIDDEN(2), FINE_GPS_ACCESS(3), SOS_DISABLED(4);

    int index;

    GroupAttribute(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
