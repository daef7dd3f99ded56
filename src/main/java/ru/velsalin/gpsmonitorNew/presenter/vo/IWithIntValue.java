/*
 * Contract for a primitive int value, the non-generic form of IWithValue.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

public interface IWithIntValue {
    int getValue();
}
