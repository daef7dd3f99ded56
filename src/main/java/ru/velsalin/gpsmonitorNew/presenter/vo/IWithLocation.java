package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

/**
 * Для работы с объектами, обладающими геоданными
 */
public interface IWithLocation {
    /**
     * Either coordinate may be null, so check both before building a position.
     */
    @Nullable
    Double getLatitude();

    @Nullable
    Double getLongitude();

    long getTime();

    @Nullable Long getTo();
}
