/*
 * Contract for a description string resource id, marked @StringRes for lint checks.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import android.support.annotation.StringRes;

public interface IWithDescResId {
    @StringRes
    int getDescResId();
}
