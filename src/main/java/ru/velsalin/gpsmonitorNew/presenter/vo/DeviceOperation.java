package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * Описывает доступные операции для устройств
 */
public enum DeviceOperation implements Serializable {
    /**
     * Constant order sets ordinal(), while Java enum serialization stores the names.
     */
    SHOW,
    ATTACH_TO_MAIN;
}
