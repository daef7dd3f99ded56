/*
 * Lists the push kinds, each paired with the string key that identifies it in an incoming
 * notification, and getInstance maps such a key back to a constant. A null or unmatched key is
 * logged, reported silently through ACRA when ACRA is initialised, and mapped to UNKNOWN, so
 * callers always get a non-null constant.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

import java.io.Serializable;

import org.acra.ACRA;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

/**
 * Тип пуш-уведомления
 */

public enum PushType implements Serializable {

    GROUP_SERVICE("group_service"),
    MESSAGE("message"),
    START_SEND_GPS("send_gps"),
    CONFIRM_PERMISSIONS("get_permission"),
    PERMISSIONS_GRANTED("set_permission"),
    ALARM_FENCE_IN("alarm_fence_in"),
    ALARM_FENCE_OUT("alarm_fence_out"),
    ALARM_SOS("alarm_sos"),
    ALARM_LOW_BATTERY("low_battery"),
    SOUND_ON("sound_on"),
    SET_SETTINGS("set_settings"),
    CHANGE_PLACE("change_place"),
    /**
     * UNKNOWN has a null key, so the loop in getInstance skips it and no incoming key can match it
     * directly.
     */
    UNKNOWN(null);

    public static final long serialVersionUID = 2018040512L;

    private String value;

    PushType(String value) {
        this.value = value;
    }

    public String getValue() {
        return value;
    }

    /**
     * Scans values() in declaration order and returns the first constant whose key equals
     * typeValue. For example, "low_battery" yields ALARM_LOW_BATTERY, while "foo" falls through,
     * is logged and reported, and yields UNKNOWN.
     */
    public static PushType getInstance(@Nullable String typeValue) {
        // параметр не передан
        if (typeValue == null) {
            final String error = "Notification with null m";
            MyLog.e(getLogTag(), error);
            // The reporter is used only once ACRA has been initialised; otherwise the error is
            // only logged.
            if(ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleSilentException(new Throwable(error));
            }
            return UNKNOWN;
        }

        // определяем известное уведомление
        for (PushType knownType : PushType.values()) {
            if (knownType.getValue() != null && knownType.getValue().equals(typeValue))
                return knownType;
        }

        // тип уведомления не определен
        final String error = "Notification with unknown m: " + typeValue;
        MyLog.e(getLogTag(), error);
        if(ACRA.isInitialised()) {
            ACRA.getErrorReporter().handleSilentException(new Throwable(error));
        }
        return UNKNOWN;
    }


    /* Utils */

    private static String getLogTag() {
        return PushType.class.getSimpleName();
    }
}
