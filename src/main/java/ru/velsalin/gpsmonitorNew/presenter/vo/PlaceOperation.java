package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

/**
 * What choosing or creating a place is for.
 */
public enum PlaceOperation implements Serializable {
    SHOW,
    CREATE_TRACKING_PLACE,
    ADD_TO_GROUP
}
