/*
 * Lists the alarm kinds for a device, each pairing an explicit index with a value string, a label
 * string and an icon drawable, all given as resource ids. The four values are fixed per constant
 * and exposed through plain getters.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

import ru.velsalin.gpsmonitorNew.R;

public enum Alarm implements IWithIndex, WithLabelResId, WithIconResId, Serializable {
    FENCE_OUT(0, R.string.alarm_fence_out_value, R.string.alarm_fence_out_label, R.drawable.alarm_fence_out_blue),
    FENCE_IN(1, R.string.alarm_fence_in_value, R.string.alarm_fence_in_label, R.drawable.alarm_fence_in_blue),
    BATTERY_LOW(2, R.string.alarm_battery_low_value, R.string.alarm_battery_low_label, R.drawable.alarm_battery_low_blue),
    BALANCE_LOW(3, R.string.alarm_balance_low_value, R.string.alarm_balance_low_label, R.drawable.alarm_balance_low_blue),
    SOS(4, R.string.alarm_sos_value, R.string.alarm_sos_label, R.drawable.sos);
    /**
     * Set explicitly, so it stays the same if constants are reordered; today it matches the
     * ordinal, from 0 for FENCE_OUT to 4 for SOS.
     */
    int index;
    /**
     * A string resource kept apart from the label, so the value text and the shown label can
     * differ.
     */
    int valueResId;
    int labelResId;
    int iconResId;

    Alarm(int index, int valueResId, int labelResId, int iconResId) {
        this.index = index;
        this.valueResId = valueResId;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }

    public int getIndex() {
        return index;
    }

    public int getValueResId() {
        return valueResId;
    }

    public int getLabelResId() {
        return labelResId;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }
}
