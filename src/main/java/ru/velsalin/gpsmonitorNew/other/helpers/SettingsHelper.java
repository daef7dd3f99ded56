package ru.velsalin.gpsmonitorNew.other.helpers;

import android.content.Context;
import android.content.Intent;
import android.support.annotation.Nullable;
import android.support.v4.content.LocalBroadcastManager;

import java.util.List;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.presenter.SettingsToSaveKey;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationSettings;
import ru.velsalin.gpsmonitorNew.presenter.vo.MySetting;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;

/**
 * Сохранение моих настроек, заданных сервером, и перезапуск слежения с ними.
 */
public class SettingsHelper {

    /**
     * My settings as edited in a setting group: those with a key of SettingsToSaveKey are kept.
     */
    public static void save(Context context, List<Setting> settingList) {
        for (Setting setting : settingList) {
            SettingsToSaveKey key = SettingsToSaveKey.parse(setting.getName());
            if (key == null || setting.getType() == null) {
                continue;
            }
            switch (setting.getType()) {
                case CHECKBOX:
                    TrayPrefs.saveSetting(context, key, setting.isOn());
                    break;
                case NUMBER:
                    TrayPrefs.saveSetting(context, key, setting.getValue());
                    break;
                case SELECT:
                    for (Setting.Option option : setting.getOptionList()) {
                        if (option.isSelected()) {
                            TrayPrefs.saveSetting(context, key, option.getValue());
                        }
                    }
                    break;
            }
        }
        restartMonitorLocation(context);
    }

    /**
     * Settings of my device from the server (device info or a set_settings push). A null value
     * keeps the one saved before.
     */
    public static void save(Context context, @Nullable LocationMechanism mechanism, @Nullable LocationProvider provider,
                            @Nullable Integer periodW, @Nullable Integer periodI, @Nullable Integer periodM,
                            @Nullable Integer accuracy, @Nullable List<MySetting> settingList) {
        LocationSettings saved = TrayPrefs.getLocationSettings(context);
        LocationSettings settings = new LocationSettings(
                mechanism != null ? mechanism : saved.getMechanism(),
                provider != null ? provider : saved.getProvider(),
                periodW != null ? periodW : saved.getPeriodW(),
                periodI != null ? periodI : saved.getPeriodI(),
                periodM != null ? periodM : saved.getPeriodM(),
                accuracy != null ? accuracy : saved.getAccuracy());
        MyLog.i(getLogTag(), "save(): " + settings.getMechanism() + ", " + settings.getProvider() + ", "
                + settings.getPeriodW() + ", " + settings.getPeriodI() + ", " + settings.getPeriodM() + ", " + settings.getAccuracy());
        TrayPrefs.saveLocationSettings(context, settings);

        if (settingList != null) {
            TrayPrefs.setGpsDisabled(context, settingList.contains(MySetting.GPS_DISABLED));
            TrayPrefs.setGpsOnPush(context, settingList.contains(MySetting.GPS_ON_PUSH));
            TrayPrefs.setSleepInFence(context, settingList.contains(MySetting.SLEEP_IN_FENCE));
        }
        restartMonitorLocation(context);
    }

    /**
     * RestartLocationServiceReceiver (registered by App) starts tracking again with the new
     * settings, or leaves it stopped.
     */
    private static void restartMonitorLocation(Context context) {
        Intent intent = new Intent(Const.RESTART_LOCATION_SERVICE_ACTION_NAME);
        LocalBroadcastManager.getInstance(context).sendBroadcast(intent);
    }

    private static String getLogTag() {
        return SettingsHelper.class.getSimpleName();
    }
}
