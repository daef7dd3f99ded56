package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * The on/off settings of a device, sent as a bit field; they match the boolean keys of
 * SettingsToSaveKey.
 */
public enum MySetting implements IWithIndex {
    GPS_DISABLED(0),
    GPS_ON_PUSH(1),
    SLEEP_IN_FENCE(2);

    private final int index;

    MySetting(int index) {
        this.index = index;
    }

    @Override
    public int getIndex() {
        return index;
    }
}
