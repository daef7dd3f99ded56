package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * Where a track is read from: the server, or the locations stored on this device.
 */
public enum ModelType {
    SERVER,
    LOCAL
}
