package ru.velsalin.gpsmonitorNew.presenter.vo;

import android.text.TextUtils;

import org.jetbrains.annotations.Nullable;

/**
 * How the device gets its fixes: the fused provider of Google Play services, or the system
 * LocationManager.
 */
public enum LocationMechanism {
    FUSED("fused"),
    LOCATION_MANAGER("manager");

    private final String name;

    LocationMechanism(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    /**
     * Null for null, empty or unknown text.
     */
    @Nullable
    public static LocationMechanism parse(@Nullable String stringValue) {
        if (TextUtils.isEmpty(stringValue)) return null;
        for (LocationMechanism value : values()) {
            if (value.name.equals(stringValue)) return value;
        }
        return null;
    }
}
