/*
 * Contract for a single getter returning an icon resource id.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

public interface IWithIconResId {
    int getIconResId();
}
