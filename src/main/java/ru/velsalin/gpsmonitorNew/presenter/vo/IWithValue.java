/*
 * Generic contract for a single typed value getter.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

public interface IWithValue<T> {
    T getValue();
}
