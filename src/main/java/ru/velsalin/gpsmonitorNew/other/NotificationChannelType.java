/*
 * Lists every notification channel together with the settings it is created with: a channel id,
 * string resources for its name and description, a NotificationManager importance level, whether
 * lights and vibration are on, and a raw sound resource. NotificationGroupType refers to these
 * constants to place each channel in a group. getDescResId fulfils IWithDescResId, so a channel
 * can be used wherever that interface is expected.
 */
package ru.velsalin.gpsmonitorNew.other;

import android.app.NotificationManager;
import android.support.annotation.RawRes;
import android.support.annotation.StringRes;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithDescResId;

/**
 * The notification channels the app creates (API 26+). The importance values are
 * NotificationManager's.
 */
public enum NotificationChannelType implements IWithDescResId {
    /**
     * SERVICE uses IMPORTANCE_LOW, which makes no sound, and has lights and vibration off. The
     * message, permission and alarm channels use high importance. Group service messages sit at
     * default importance, with lights but no vibration.
     */
    SERVICE("service_channel", R.string.channel_service, R.string.channel_service_desc,
            NotificationManager.IMPORTANCE_LOW, false, false, R.raw.notification),
    MANAGE_PERMISSIONS("manage_permissions_channel", R.string.channel_manage_permissions, R.string.channel_manage_permissions_desc,
            NotificationManager.IMPORTANCE_HIGH, true, true, R.raw.notification),
    DEVICE_MESSAGE("device_msg_channel", R.string.channel_device_msg, R.string.channel_device_msg_desc,
            NotificationManager.IMPORTANCE_HIGH, true, true, R.raw.notification),
    GROUP_MESSAGE("group_msg_channel", R.string.channel_group_msg, R.string.channel_group_msg_desc,
            NotificationManager.IMPORTANCE_HIGH, true, true, R.raw.notification),
    GROUP_SERVICE_MESSAGE("group_service_msg_channel", R.string.channel_group_service_msg, R.string.channel_group_service_msg_desc,
            NotificationManager.IMPORTANCE_DEFAULT, true, false, R.raw.notification),
    /**
     * The four alarm channels play R.raw.alarm; every other channel uses R.raw.notification.
     */
    ALARM_SOS("alarm_sos_channel", R.string.channel_alarm_sos, R.string.channel_alarm_sos_desc,
            NotificationManager.IMPORTANCE_HIGH, true, true, R.raw.alarm),
    ALARM_BATTERY("alarm_battery_channel", R.string.channel_alarm_battery, R.string.channel_alarm_battery_desc,
            NotificationManager.IMPORTANCE_HIGH, true, true, R.raw.alarm),
    ALARM_FENCE_IN("alarm_fence_in_channel", R.string.channel_alarm_fence_in, R.string.channel_alarm_fence_in_desc,
            NotificationManager.IMPORTANCE_HIGH, true, true, R.raw.alarm),
    ALARM_FENCE_OUT("alarm_fence_out_channel", R.string.channel_alarm_fence_out, R.string.channel_alarm_fence_out_desc,
            NotificationManager.IMPORTANCE_HIGH, true, true, R.raw.alarm);

    /**
     * Android keys channels by this id and keeps a channel's settings once it has been created on
     * a device. Changing an id therefore creates a new channel rather than updating the old one.
     */
    private String id;
    private int nameResId;
    private int descResId;
    private int importance;
    private boolean enableLights;
    private boolean enableVibration;
    private int soundRawId;

    NotificationChannelType(String id, @StringRes int nameResId, @StringRes int descResId, int importance,
                            boolean enableLights, boolean enableVibration, @RawRes int soundRawId) {
        this.id = id;
        this.nameResId = nameResId;
        this.descResId = descResId;
        this.importance = importance;
        this.enableLights = enableLights;
        this.enableVibration = enableVibration;
        this.soundRawId = soundRawId;
    }

    public String getId() {
        return id;
    }

    public int getNameResId() {
        return nameResId;
    }

    @Override
    public int getDescResId() {
        return descResId;
    }

    public int getImportance() {
        return importance;
    }

    public boolean isEnableLights() {
        return enableLights;
    }

    public boolean isEnableVibration() {
        return enableVibration;
    }

    public int getSoundRawId() {
        return soundRawId;
    }
}
