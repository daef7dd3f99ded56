package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * Implemented by objects that expose a numeric identifier of type long.
 */
public interface WithId {
    long getId();
}
