/*
 * Per-user group flags with bit indices 0, 1, 3, 4 and 8; ADMIN has ordinal 4 but index 8, so use
 * getIndex.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * Групповые атрибуты, принадлежащие пользователю (биты).
 */
public enum GroupMyAttribute implements IWithIndex, Serializable {
    SOS_SEND(0), SOS_RECEIVE(1), BAN(3), MAIN_SCREEN(4), ADMIN(8);

    int index;

    GroupMyAttribute(int index) {
        this.index = index;
    }

    public int getIndex() {
        return index;
    }
}
