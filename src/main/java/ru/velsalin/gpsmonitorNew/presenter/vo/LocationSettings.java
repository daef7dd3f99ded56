/*
 * Immutable value built in a single constructor call from the mechanism, provider, three periods
 * and required accuracy. Every field is final and only getters exist, so changing any setting
 * means building a new object.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

/**
 * How this device records its locations: the mechanism, the provider, the recording periods and
 * the required accuracy.
 */
public class LocationSettings {

    private final LocationMechanism mechanism;
    private final LocationProvider provider;
    /**
     * The three periods and the accuracy are stored exactly as passed, with no range or unit check
     * here.
     */
    private final int periodW;
    private final int periodI;
    private final int periodM;
    private final int accuracy;

    public LocationSettings(LocationMechanism mechanism, LocationProvider provider, int periodW, int periodI, int periodM, int accuracy) {
        this.mechanism = mechanism;
        this.provider = provider;
        this.periodW = periodW;
        this.periodI = periodI;
        this.periodM = periodM;
        this.accuracy = accuracy;
    }

    public LocationMechanism getMechanism() {
        return mechanism;
    }

    public LocationProvider getProvider() {
        return provider;
    }

    public int getPeriodW() {
        return periodW;
    }

    public int getPeriodI() {
        return periodI;
    }

    public int getPeriodM() {
        return periodM;
    }

    public int getAccuracy() {
        return accuracy;
    }
}
