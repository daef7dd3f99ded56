package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * Описывает доступные операции для группы
 */
public enum GroupOperation implements Serializable {
    /**
     * CONNECT is offered only for groups; DeviceOperation has no such constant.
     */
    SHOW,
    CONNECT,
    ATTACH_TO_MAIN;
}
