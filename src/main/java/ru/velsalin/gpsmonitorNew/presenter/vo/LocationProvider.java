package ru.velsalin.gpsmonitorNew.presenter.vo;

import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

/**
 * The LocationManager provider to use; CRITERIA lets the system choose by accuracy.
 */
public enum LocationProvider {
    CRITERIA("criteria"),
    GPS("gps"),
    NETWORK("network"),
    PASSIVE("passive");

    private final String name;

    LocationProvider(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Null for null, empty or unknown text.
     */
    @Nullable
    public static LocationProvider parse(@Nullable String stringValue) {
        if (TextUtils.isEmpty(stringValue)) return null;
        for (LocationProvider value : values()) {
            if (value.name.equals(stringValue)) return value;
        }
        return null;
    }
}
