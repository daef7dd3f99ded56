/*
 * Payload for a push that sends settings to a device, always typed SET_SETTINGS. The device id,
 * name and image come from the constructor and have no setters. The setting list, location
 * mechanism and provider, the three period values and the accuracy start null and are set one by
 * one through setters, so any of them can still be null when read.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo.pushes.data;

import java.util.List;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.MySetting;

/**
 * Данные для пуша отправки настроек на устройство
 */
public class SetSettingsPD extends PushData {
    /**
     * Java serialization checks this value when reading a stored instance, so changing it makes
     * previously serialized objects fail to load.
     */
    public static final long serialVersionUID = 2018040503L;

    @Nullable
    private Long deviceId;
    @Nullable
    private String deviceName;
    @Nullable
    private String deviceImg;
    /**
     * The setter stores the list reference as given, so later changes made by the caller show
     * through here.
     */
    @Nullable
    private List<MySetting> settingList;
    @Nullable
    private LocationMechanism locationMechanism;
    @Nullable
    private LocationProvider locationProvider;
    @Nullable
    private Integer periodW;
    @Nullable
    private Integer periodI;
    @Nullable
    private Integer periodM;
    @Nullable
    private Integer accuracy;

    /**
     * The type is fixed to SET_SETTINGS here, unlike the other payload classes, which take the
     * type as an argument.
     */
    public SetSettingsPD(@Nullable Long deviceId, @Nullable String deviceName, @Nullable String deviceImg) {
        super(PushType.SET_SETTINGS);

        this.deviceId = deviceId;
        this.deviceName = deviceName;
        this.deviceImg = deviceImg;
    }

    @Nullable
    public Long getDeviceId() {
        return deviceId;
    }

    @Nullable
    public String getDeviceName() {
        return deviceName;
    }

    @Nullable
    public String getDeviceImg() {
        return deviceImg;
    }

    @Nullable
    public List<MySetting> getSettingList() {
        return settingList;
    }

    public void setSettingList(@Nullable List<MySetting> settingList) {
        this.settingList = settingList;
    }

    @Nullable
    public LocationMechanism getLocationMechanism() {
        return locationMechanism;
    }

    public void setLocationMechanism(@Nullable LocationMechanism locationMechanism) {
        this.locationMechanism = locationMechanism;
    }

    @Nullable
    public LocationProvider getLocationProvider() {
        return locationProvider;
    }

    public void setLocationProvider(@Nullable LocationProvider locationProvider) {
        this.locationProvider = locationProvider;
    }

    @Nullable
    public Integer getPeriodW() {
        return periodW;
    }

    public void setPeriodW(@Nullable Integer periodW) {
        this.periodW = periodW;
    }

    @Nullable
    public Integer getPeriodI() {
        return periodI;
    }

    public void setPeriodI(@Nullable Integer periodI) {
        this.periodI = periodI;
    }

    @Nullable
    public Integer getPeriodM() {
        return periodM;
    }

    public void setPeriodM(@Nullable Integer periodM) {
        this.periodM = periodM;
    }

    @Nullable
    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(@Nullable Integer accuracy) {
        this.accuracy = accuracy;
    }
}
