/*
 * Contract for a display name annotated @NotNull for static checks.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.NotNull;

public interface IWithName {
    @NotNull
    String getName();
}
