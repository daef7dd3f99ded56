/*
 * Lists the permissions, each bound to a bit index, a label string resource and an icon drawable.
 * The IWithIndex, IWithLabelResId and IWithIconResId getters expose these three values.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import ru.velsalin.gpsmonitorNew.R;

/**
 * What a monitored device allows its watcher. getIndex is the bit in the server's permission bit
 * field.
 */
public enum Permission implements IWithIndex, IWithLabelResId, IWithIconResId {
    /**
     * The indexes run 0 to 3 with no gaps. A new constant needs an unused index, because two
     * constants sharing one would map to the same bit.
     */
    LOCATION(0, R.string.permission_location_label, R.drawable.permission_location),
    UNDELETABLE(1, R.string.permission_undeletable_label, R.drawable.permission_undeletable),
    SMS(2, R.string.permission_sms_label, R.drawable.permission_sms),
    UNLIMITED(3, R.string.permission_unlimited_label, R.drawable.permission_unlimited);

    private final int index;
    private final int labelResId;
    private final int iconResId;

    Permission(int index, int labelResId, int iconResId) {
        this.index = index;
        this.labelResId = labelResId;
        this.iconResId = iconResId;
    }

    @Override
    public int getIndex() {
        return index;
    }

    @Override
    public int getLabelResId() {
        return labelResId;
    }

    @Override
    public int getIconResId() {
        return iconResId;
    }
}
