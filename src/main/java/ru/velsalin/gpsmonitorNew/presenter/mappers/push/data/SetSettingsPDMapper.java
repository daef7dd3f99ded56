/*
 * Builds a SetSettingsPD from a message map after checking that "m" resolves to SET_SETTINGS.
 * Device identity goes to the constructor. Each optional setting is then read under its
 * SettingsToSaveKey name and parsed. Location mechanism and provider are always set from the
 * parsed value, while the numeric fields are set only when present.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import android.text.TextUtils;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.presenter.SettingsToSaveKey;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.MySetting;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.PushType;
import ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data.SetSettingsPD;

import rx.functions.Func1;

public class SetSettingsPDMapper extends BasePDMapper implements Func1<Map<String, String>, SetSettingsPD> {

    @Inject
    public SetSettingsPDMapper() {
    }

    @Override
    public SetSettingsPD call(Map<String, String> stringStringMap) {
        // A missing "m", or one that resolves to another type, throws RuntimeException before any
        // setting is parsed.
        String m = stringStringMap.get("m");
        if (m == null)
            throw new RuntimeException("m is null");
        PushType pushType = PushType.getInstance(m);
        if (pushType != PushType.SET_SETTINGS)
            throw new RuntimeException("m is " + m);

        SetSettingsPD pushData = new SetSettingsPD(getDeviceId(stringStringMap), getDeviceName(stringStringMap),
                getDeviceImgLink(stringStringMap));

        // The "settings" value is read as an integer, and Converter turns it into a list of
        // MySetting values. If the key is present but its value is not a valid integer, including
        // a null value, parseInt throws NumberFormatException.
        if (stringStringMap.containsKey("settings")) {
            int settings = Integer.parseInt(stringStringMap.get("settings"));
            Converter<MySetting> converter = new Converter<>(MySetting.values());
            List<MySetting> settingList = converter.getList(settings);
            pushData.setSettingList(settingList);
        }
        // Parse is called even when the key is absent, so the setter always runs, possibly with
        // whatever parse returns for null.
        String str = stringStringMap.get(SettingsToSaveKey.LOCATION_MECH.getName());
        LocationMechanism locationMechanism = LocationMechanism.parse(str);
        pushData.setLocationMechanism(locationMechanism);

        str = stringStringMap.get(SettingsToSaveKey.LOCATION_PROVIDER.getName());
        LocationProvider locationProvider = LocationProvider.parse(str);
        pushData.setLocationProvider(locationProvider);

        // TextUtils.isEmpty is true for null and for "", so the setter is skipped in both cases
        // and the field keeps its default. For example, "30" gives setPeriodW(30), while a
        // non-numeric value throws NumberFormatException.
        str = stringStringMap.get(SettingsToSaveKey.PERIOD_W.getName());
        if (!TextUtils.isEmpty(str))
            pushData.setPeriodW(Integer.parseInt(str));

        str = stringStringMap.get(SettingsToSaveKey.PERIOD_I.getName());
        if (!TextUtils.isEmpty(str))
            pushData.setPeriodI(Integer.parseInt(str));

        str = stringStringMap.get(SettingsToSaveKey.PERIOD_M.getName());
        if (!TextUtils.isEmpty(str))
            pushData.setPeriodM(Integer.parseInt(str));

        // Same rule as the periods: only a non-empty value is parsed and set.
        str = stringStringMap.get(SettingsToSaveKey.ACCURACY.getName());
        if (!TextUtils.isEmpty(str))
            pushData.setAccuracy(Integer.parseInt(str));

        return pushData;
    }
}
