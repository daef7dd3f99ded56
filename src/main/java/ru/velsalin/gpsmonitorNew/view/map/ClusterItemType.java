/*
 * Tags for the kinds of map cluster items, stored by AbstractClusterItem.
 */
package ru.velsalin.gpsmonitorNew.view.map;

public enum ClusterItemType {
    MY_LOCATION,
    DEVICE,
    PLACE,
    DEVICE_MOVIE
}
