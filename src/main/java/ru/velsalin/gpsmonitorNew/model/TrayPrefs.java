/*
 * Keeps the app's settings and two saved locations as key-value pairs in Tray's AppPreferences,
 * and rebuilds typed values from them on read. Every method is static and takes a Context; a fresh
 * AppPreferences is opened for it, so the only state shared between calls is the stored data
 * itself. Setting keys come from SettingsToSaveKey names, while the location and fence keys are
 * private constants here. Coordinates are stored as strings and parsed back, and accuracy and time
 * as float and long. Reads fall back to defaults when a key is absent: FUSED mechanism, CRITERIA
 * provider and the Const period and accuracy values.
 */
package ru.velsalin.gpsmonitorNew.model;

import android.content.Context;
import android.location.Location;
import android.text.TextUtils;

import net.grandcentrix.tray.AppPreferences;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.SettingsToSaveKey;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationSettings;
import ru.velsalin.gpsmonitorNew.view.map.MapProvider;

public class TrayPrefs {

    /**
     * Keys for the last known location, which can only be overwritten and never cleared.
     */
    private static final String LAST_KNOWN_LATITUDE = "last_known_latitude";
    private static final String LAST_KNOWN_LONGITUDE = "last_known_longitude";
    private static final String LAST_KNOWN_LOCATION_ACCURACY = "last_known_location_accuracy";
    private static final String LAST_KNOWN_LOCATION_TIME = "last_known_location_time";

    /**
     * Keys for a second, independent location slot that can be cleared by passing null to
     * setLastLocationToSend.
     */
    private static final String LAST_LATITUDE_TO_SEND = "last_latitude_to_send";
    private static final String LAST_LONGITUDE_TO_SEND = "last_longitude_to_send";
    private static final String LAST_LOCATION_ACCURACY_TO_SEND = "last_location_accuracy_to_send";
    private static final String LAST_LOCATION_TIME_TO_SEND = "last_location_time_to_send";

    /**
     * Key for the in-fence flag, which is false until first written.
     */
    private static final String IN_FENCE = "in_fence";

    /**
     * No instance is cached, so each getter or setter opens its own AppPreferences; a method that
     * touches several keys opens one and reuses it.
     */
    private static AppPreferences getInstance(Context context) {
        return new AppPreferences(context);
    }

    public static void setMapProvider(Context context, MapProvider mapProvider) {
        getInstance(context).put(SettingsToSaveKey.MAP_PROVIDER.getName(), mapProvider.getName());
    }

    public static MapProvider getMapProvider(Context context) {
        // An unset key reaches MapProvider.parse as an empty string, so parse decides the fallback
        // provider.
        String providerS = getInstance(context).getString(SettingsToSaveKey.MAP_PROVIDER.getName(), "");
        return MapProvider.parse(providerS);
    }

    public static void setGpsDisabled(Context context, boolean disabled) {
        getInstance(context).put(SettingsToSaveKey.GPS_DISABLED.getName(), disabled);
    }

    public static boolean isGpsDisabled(Context context) {
        return getInstance(context).getBoolean(SettingsToSaveKey.GPS_DISABLED.getName(), false);
    }

    public static void setGpsOnPush(Context context, boolean gpsOnPush) {
        getInstance(context).put(SettingsToSaveKey.GPS_ON_PUSH.getName(), gpsOnPush);
    }

    public static boolean isGpsOnPush(Context context) {
        return getInstance(context).getBoolean(SettingsToSaveKey.GPS_ON_PUSH.getName(), false);
    }

    public static void setSleepInFence(Context context, boolean value) {
        getInstance(context).put(SettingsToSaveKey.SLEEP_IN_FENCE.getName(), value);
    }

    public static boolean isSleepInFence(Context context) {
        // Unlike the other flags here, this one defaults to true when it was never saved.
        return getInstance(context).getBoolean(SettingsToSaveKey.SLEEP_IN_FENCE.getName(), true);
    }

    /**
     * The Java type of value picks the overload, and the value is stored under key.getName(); only
     * the int overload also logs the write.
     */
    public static void saveSetting(Context context, SettingsToSaveKey key, boolean value) {
        getInstance(context).put(key.getName(), value);
    }

    public static void saveSetting(Context context, SettingsToSaveKey key, int value) {
        MyLog.i(getLogTag(), "saveSetting(): " + key.getName() + " value: " + value);
        getInstance(context).put(key.getName(), value);
    }

    public static void saveSetting(Context context, SettingsToSaveKey key, String value) {
        getInstance(context).put(key.getName(), value);
    }

    public static LocationMechanism getLocationMechanism(Context context) {
        AppPreferences preferences = getInstance(context);
        // An unset key passes an empty string to parse, and an unknown or empty name makes it
        // return null, which is replaced by FUSED.
        LocationMechanism mech = LocationMechanism.parse(preferences.getString(SettingsToSaveKey.LOCATION_MECH.getName(), ""));
        if (mech == null) mech = LocationMechanism.FUSED;
        return mech;
    }

    /**
     * Reads the same key and default as getLocationSettings, so both report the same period.
     */
    public static int getPeriodW(Context context) {
        return getInstance(context).getInt(SettingsToSaveKey.PERIOD_W.getName(), Const.DEFAULT_PERIOD_W);
    }

    public static int getPeriodI(Context context) {
        return getInstance(context).getInt(SettingsToSaveKey.PERIOD_I.getName(), Const.DEFAULT_PERIOD_I);
    }

    public static int getPeriodM(Context context) {
        return getInstance(context).getInt(SettingsToSaveKey.PERIOD_M.getName(), Const.DEFAULT_PERIOD_M);
    }

    /**
     * Rebuilds a complete LocationSettings from six keys, using a default for each one that is
     * missing. The mechanism and provider fallbacks match getLocationMechanism.
     */
    public static LocationSettings getLocationSettings(Context context) {
        AppPreferences preferences = getInstance(context);

        LocationMechanism mech = LocationMechanism.parse(preferences.getString(SettingsToSaveKey.LOCATION_MECH.getName(), ""));
        if (mech == null) {
            mech = LocationMechanism.FUSED;
        }

        // A missing or unparsable provider name falls back to CRITERIA.
        LocationProvider provider = LocationProvider.parse(preferences.getString(SettingsToSaveKey.LOCATION_PROVIDER.getName(), ""));
        if (provider == null) {
            provider = LocationProvider.CRITERIA;
        }

        int periodW = preferences.getInt(SettingsToSaveKey.PERIOD_W.getName(), Const.DEFAULT_PERIOD_W);
        int periodI = preferences.getInt(SettingsToSaveKey.PERIOD_I.getName(), Const.DEFAULT_PERIOD_I);
        int periodM = preferences.getInt(SettingsToSaveKey.PERIOD_M.getName(), Const.DEFAULT_PERIOD_M);
        int accuracy = preferences.getInt(SettingsToSaveKey.ACCURACY.getName(), Const.DEFAULT_ACCURACY);

        return new LocationSettings(mech, provider, periodW, periodI, periodM, accuracy);
    }

    /**
     * Writes all six fields that getLocationSettings reads. Mechanism and provider are stored by
     * getName so that parse can read them back. settings, its mechanism and its provider must be
     * non-null, since methods are called on each of them.
     */
    public static void saveLocationSettings(Context context, LocationSettings settings) {
        AppPreferences preferences = getInstance(context);

        preferences.put(SettingsToSaveKey.LOCATION_MECH.getName(), settings.getMechanism().getName());
        preferences.put(SettingsToSaveKey.LOCATION_PROVIDER.getName(), settings.getProvider().getName());
        preferences.put(SettingsToSaveKey.PERIOD_W.getName(), settings.getPeriodW());
        preferences.put(SettingsToSaveKey.PERIOD_I.getName(), settings.getPeriodI());
        preferences.put(SettingsToSaveKey.PERIOD_M.getName(), settings.getPeriodM());
        preferences.put(SettingsToSaveKey.ACCURACY.getName(), settings.getAccuracy());
    }

    @Nullable
    public static Location getLastLocationToSend(Context context) {
        AppPreferences preferences = getInstance(context);
        // A null default plus TextUtils.isEmpty means that a missing or empty coordinate on either
        // axis makes the method return null. A missing accuracy or time becomes 0 instead.
        String latitudeS = preferences.getString(LAST_LATITUDE_TO_SEND, null);
        String longitudeS = preferences.getString(LAST_LONGITUDE_TO_SEND, null);
        float accuracy = preferences.getFloat(LAST_LOCATION_ACCURACY_TO_SEND, 0);
        long timeInMillis = preferences.getLong(LAST_LOCATION_TIME_TO_SEND, 0);

        if (!TextUtils.isEmpty(latitudeS) && !TextUtils.isEmpty(longitudeS)) {
            try {
                // A malformed stored string throws NumberFormatException, which is caught and
                // printed, and the method then returns null.
                double latitude = Double.parseDouble(latitudeS);
                double longitude = Double.parseDouble(longitudeS);

                // The rebuilt Location is always labelled with the provider "fused", whatever
                // source produced it.
                Location location = new Location("fused");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setAccuracy(accuracy);
                location.setTime(timeInMillis);
                return location;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    public static void setLastLocationToSend(Context context, @Nullable Location location) {
        AppPreferences preferences = getInstance(context);
        // Removing all four keys makes getLastLocationToSend return null until a new location is
        // saved.
        if (location == null) {
            preferences.remove(LAST_LATITUDE_TO_SEND);
            preferences.remove(LAST_LONGITUDE_TO_SEND);
            preferences.remove(LAST_LOCATION_ACCURACY_TO_SEND);
            preferences.remove(LAST_LOCATION_TIME_TO_SEND);
        } else {
            // String.valueOf and Double.parseDouble round-trip a double exactly, so 55.7558 is
            // read back as 55.7558.
            preferences.put(LAST_LATITUDE_TO_SEND, String.valueOf(location.getLatitude()));
            preferences.put(LAST_LONGITUDE_TO_SEND, String.valueOf(location.getLongitude()));
            preferences.put(LAST_LOCATION_ACCURACY_TO_SEND, location.getAccuracy());
            preferences.put(LAST_LOCATION_TIME_TO_SEND, location.getTime());
        }
    }

    /**
     * Same reconstruction as getLastLocationToSend, but it reads the last-known keys.
     */
    @Nullable
    public static Location getLastKnownLocation(Context context) {
        AppPreferences preferences = getInstance(context);
        String latitudeS = preferences.getString(LAST_KNOWN_LATITUDE, null);
        String longitudeS = preferences.getString(LAST_KNOWN_LONGITUDE, null);
        float accuracy = preferences.getFloat(LAST_KNOWN_LOCATION_ACCURACY, 0);
        long time = preferences.getLong(LAST_KNOWN_LOCATION_TIME, 0);

        if (!TextUtils.isEmpty(latitudeS) && !TextUtils.isEmpty(longitudeS)) {
            try {
                double latitude = Double.parseDouble(latitudeS);
                double longitude = Double.parseDouble(longitudeS);

                Location location = new Location("fused");
                location.setLatitude(latitude);
                location.setLongitude(longitude);
                location.setAccuracy(accuracy);
                location.setTime(time);
                return location;
            } catch (Exception e) {
                e.printStackTrace();
            }
        }
        return null;
    }

    /**
     * The location must be non-null; it replaces all four last-known values at once.
     */
    public static void setLastKnownLocation(Context context, @NotNull Location location) {
        AppPreferences preferences = getInstance(context);
        preferences.put(LAST_KNOWN_LATITUDE, String.valueOf(location.getLatitude()));
        preferences.put(LAST_KNOWN_LONGITUDE, String.valueOf(location.getLongitude()));
        preferences.put(LAST_KNOWN_LOCATION_ACCURACY, location.getAccuracy());
        preferences.put(LAST_KNOWN_LOCATION_TIME, location.getTime());
    }

    public static boolean isInFence(Context context) {
        return getInstance(context).getBoolean(IN_FENCE, false);
    }

    public static void setInFence(Context context, boolean value) {
        getInstance(context).put(IN_FENCE, value);
    }

    /**
     * Returns "TrayPrefs" as the tag for MyLog.
     */
    private static String getLogTag() {
        return TrayPrefs.class.getSimpleName();
    }
}
