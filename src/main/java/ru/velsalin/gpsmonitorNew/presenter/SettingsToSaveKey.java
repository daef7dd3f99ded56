/*
 * Ties each setting constant to its storage key string, and parse() maps such a string back to its
 * constant.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.support.annotation.Nullable;
import android.text.TextUtils;

public enum SettingsToSaveKey {
    LOCATION_MECH("mech"),
    LOCATION_PROVIDER("provider"),
    PERIOD_I("period_i"),
    PERIOD_W("period_w"),
    PERIOD_M("period_m"),
    ACCURACY("accuracy"),
    MAP_PROVIDER("map_provider"),
    /**
     * Unlike the other keys, this one is upper case, and parse compares case-sensitively.
     */
    GPS_DISABLED("DEVICE_SETTINGS_GPS"),
    GPS_ON_PUSH("device_settings_gps_on_push"),
    SLEEP_IN_FENCE("device_settings_sleep_in_fence");


    private String name;

    SettingsToSaveKey(String name) {
        this.name = name;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public static SettingsToSaveKey parse(@Nullable String stringValue) {
        // Null or empty input returns null at once. Any other string is compared against every
        // constant in declaration order, and it also yields null if nothing matches exactly.
        if (TextUtils.isEmpty(stringValue)) {
            return null;
        }
        for (SettingsToSaveKey value : values()) {
            if (value.getName().equals(stringValue)) {
                return value;
            }
        }
        return null;
    }
}
