/*
 * Contract for an explicit numeric index, which may differ from an enum's ordinal.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

public interface IWithIndex {
    int getIndex();
}
