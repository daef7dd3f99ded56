/*
 * Contract for objects owning settings: besides an id, each names its obj type, an optional table
 * and an optional place id.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public interface IWithSettings extends WithId, Serializable {
    @NotNull
    String getObj();

    @Nullable
    String getDbTableName();

    @Nullable
    Long getPlaceId();
}
