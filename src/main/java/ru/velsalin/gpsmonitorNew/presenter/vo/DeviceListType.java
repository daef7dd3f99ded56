/*
 * Three device list kinds, each tied to a fixed key that getName returns; MONITORED gives
 * "list_master" while its Enum name() is "MONITORED".
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

public enum DeviceListType implements Serializable {
    OUR("list_our"), MONITORED("list_master"), MONITORING("list_slave");

    private String name;

    DeviceListType(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }
}
