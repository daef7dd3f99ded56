package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * Implemented by values that expose an Android resource id for an icon.
 */
public interface WithIconResId {
    int getIconResId();
}
