/*
 * Keeps small app state in the default SharedPreferences. This covers the FCM token, this device's
 * id, name and avatar URL, first-start and sound flags, a last sync time, a sync counter, and
 * one-shot "already shown" flags for permission and autostart prompts. Every method looks the
 * preferences up again through getInstance, and every write uses apply(). apply() updates memory
 * at once and saves to disk in the background, so a read straight after a write sees the new
 * value. All members are static.
 */
package ru.velsalin.gpsmonitorNew.model;

import android.content.Context;
import android.content.SharedPreferences;
import android.preference.PreferenceManager;

import org.jetbrains.annotations.Nullable;

public class Prefs {
    /**
     * These key strings are what the device stores. Changing one makes its getter return the
     * default for values already saved under the old key.
     */
    private static final String FCM_TOKEN = "fcm_token";
    private static final String MY_DEVICE_ID = "my_device_id";
    private static final String MY_DEVICE_NAME = "my_device_name";
    private static final String MY_DEVICE_AVATAR_URL = "my_device_avatar_url";
    private static final String FIRST_START = "first_start";
    private static final String SOUND_ON = "sound_on";
    private static final String STORAGE_PERMISSIONS_REQUEST_SHOWN = "storage_permissions_request_shown";
    private static final String CONTACTS_PERMISSIONS_REQUEST_SHOWN = "contacts_permissions_request_shown";
    private static final String PHONE_PERMISSIONS_REQUEST_SHOWN = "phone_permissions_request_shown";
    private static final String ENABLE_AUTOSTART_DLG_SHOWN = "enable_autostart_dlg_shown";
    private static final String LAST_SYNC_TIME_SECONDS = "last_sync_time_in_millis";
    private static final String SYNC_COUNT = "sync_count";

    private static SharedPreferences getInstance(Context context) {
        return PreferenceManager.getDefaultSharedPreferences(context);
    }

    /**
     * Defaults to true, so a fresh install reads as a first start until setFirstStart(false) is
     * stored.
     */
    public static boolean isFirstStart(Context context) {
        return getInstance(context).getBoolean(FIRST_START, true);
    }

    public static void setFirstStart(Context context, boolean firstStart) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(FIRST_START, firstStart);
        editor.apply();
    }

    @Nullable
    public static String getFCMToken(Context context) {
        // Null when nothing is stored. setFcmToken(context, null) also clears it, since putString
        // with null removes the key.
        return getInstance(context).getString(FCM_TOKEN, null);
    }

    public static void setFcmToken(Context context, @Nullable String token) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putString(FCM_TOKEN, token);
        editor.apply();
    }

    @Nullable
    public static Long getMyDeviceId(Context context) {
        // -1 stands for "no id", and any stored negative value is also reported as null. For
        // example, -1 gives null, 0 gives 0 and 42 gives 42.
        long id = getInstance(context).getLong(MY_DEVICE_ID, -1L);
        return id >= 0 ? id : null;
    }

    /**
     * The id is always overwritten, but the name and avatar only when non-null. Passing null
     * therefore keeps the previously saved name or URL rather than clearing it.
     */
    public static void setMyDevice(Context context, long myDeviceId, @Nullable String myDeviceName,
                                   @Nullable String myDeviceAvatarUrl) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putLong(MY_DEVICE_ID, myDeviceId);
        if (myDeviceName != null) {
            editor.putString(MY_DEVICE_NAME, myDeviceName);
        }
        if (myDeviceAvatarUrl != null) {
            editor.putString(MY_DEVICE_AVATAR_URL, myDeviceAvatarUrl);
        }
        editor.apply();
    }

    @Nullable
    public static String getMyDeviceName(Context context) {
        return getInstance(context).getString(MY_DEVICE_NAME, null);
    }

    @Nullable
    public static String getMyDeviceAvatarUrl(Context context) {
        return getInstance(context).getString(MY_DEVICE_AVATAR_URL, null);
    }

    public static boolean isSoundOn(Context context) {
        // Sound counts as on until switchSoundOff has stored false.
        return getInstance(context).getBoolean(SOUND_ON, true);
    }

    /**
     * There are two fixed setters rather than a toggle: this one stores true whatever the current
     * value is.
     */
    public static void switchSoundOn(Context context) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(SOUND_ON, true);
        editor.apply();
    }

    public static void switchSoundOff(Context context) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(SOUND_ON, false);
        editor.apply();
    }

    public static long getLastSyncTimeSeconds(Context context) {
        // Returns 0 until a sync time has been stored. The value is kept exactly as the caller
        // passed it.
        return getInstance(context).getLong(LAST_SYNC_TIME_SECONDS, 0L);
    }

    public static void setLastSyncTimeSeconds(Context context, long lastSyncTimeSeconds) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putLong(LAST_SYNC_TIME_SECONDS, lastSyncTimeSeconds);
        editor.apply();
    }

    /**
     * The "shown" flags default to false. Their setters can only store true, and nothing in this
     * class sets them back.
     */
    public static boolean isStoragePermissionsRequestShown(Context context) {
        return getInstance(context).getBoolean(STORAGE_PERMISSIONS_REQUEST_SHOWN, false);
    }

    public static void setStoragePermissionsRequestShown(Context context) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(STORAGE_PERMISSIONS_REQUEST_SHOWN, true);
        editor.apply();
    }

    public static boolean isContactsPermissionsRequestShown(Context context) {
        return getInstance(context).getBoolean(CONTACTS_PERMISSIONS_REQUEST_SHOWN, false);
    }

    public static void setContactsPermissionsRequestShown(Context context) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(CONTACTS_PERMISSIONS_REQUEST_SHOWN, true);
        editor.apply();
    }

    public static boolean isPhonePermissionsRequestShown(Context context) {
        return getInstance(context).getBoolean(PHONE_PERMISSIONS_REQUEST_SHOWN, false);
    }

    public static void setPhonePermissionsRequestShown(Context context) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(PHONE_PERMISSIONS_REQUEST_SHOWN, true);
        editor.apply();
    }

    public static boolean isEnableAutostartDlgShown(Context context) {
        return getInstance(context).getBoolean(ENABLE_AUTOSTART_DLG_SHOWN, false);
    }

    public static void setEnableAutostartDlgShown(Context context) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putBoolean(ENABLE_AUTOSTART_DLG_SHOWN, true);
        editor.apply();
    }

    /**
     * Starts at 0. setSyncCount stores the caller's value as is, so counting up is a read, add
     * one, write done by the caller.
     */
    public static int getSyncCount(Context context) {
        return getInstance(context).getInt(SYNC_COUNT, 0);
    }

    public static void setSyncCount(Context context, int syncCount) {
        SharedPreferences.Editor editor = getInstance(context).edit();
        editor.putInt(SYNC_COUNT, syncCount);
        editor.apply();
    }
}
