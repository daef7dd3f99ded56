/*
 * Contract for a single getter returning a label resource id.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

public interface IWithLabelResId {
    int getLabelResId();
}
