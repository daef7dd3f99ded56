package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * Implemented by values that expose the Android resource id of a display label.
 */
public interface WithLabelResId {
    int getLabelResId();
}
