/*
 * Groups the notification channels for the system settings. Each constant holds a group id, a name
 * string resource and the channel constants listed under it. Every NotificationChannelType appears
 * in exactly one group: SERVICE and PERMISSIONS have one channel each, MESSAGES has three and
 * ALARMS has four.
 */
package ru.velsalin.gpsmonitorNew.other;

import android.support.annotation.StringRes;

import ru.velsalin.gpsmonitorNew.R;

/**
 * The groups the notification channels are listed under in the system settings.
 */
public enum NotificationGroupType {
    SERVICE("service_group", R.string.channel_group_service,
            NotificationChannelType.SERVICE),
    MESSAGES("messages_group", R.string.channel_group_messages,
            NotificationChannelType.DEVICE_MESSAGE, NotificationChannelType.GROUP_MESSAGE,
            NotificationChannelType.GROUP_SERVICE_MESSAGE),
    PERMISSIONS("permissions_group", R.string.channel_group_permissions,
            NotificationChannelType.MANAGE_PERMISSIONS),
    ALARMS("alarms_group", R.string.channel_group_alarms,
            NotificationChannelType.ALARM_SOS, NotificationChannelType.ALARM_BATTERY,
            NotificationChannelType.ALARM_FENCE_IN, NotificationChannelType.ALARM_FENCE_OUT);

    private String id;
    private int nameResId;
    private NotificationChannelType[] notificationChannels;

    NotificationGroupType(String id, @StringRes int nameResId, NotificationChannelType... notificationChannels) {
        this.id = id;
        this.nameResId = nameResId;
        this.notificationChannels = notificationChannels;
    }

    public String getId() {
        return id;
    }

    public int getNameResId() {
        return nameResId;
    }

    /**
     * Returns the constant's own varargs array, not a copy, so all callers share the same
     * contents.
     */
    public NotificationChannelType[] getNotificationChannels() {
        return notificationChannels;
    }
}
