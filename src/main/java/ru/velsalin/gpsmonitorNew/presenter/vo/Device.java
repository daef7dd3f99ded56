/*
 * Holds what the presenter knows about one device: phone, server statuses, permissions, settings,
 * fence points, alarms, location and map provider, plus an optional phone-book key, server name,
 * tracking places, location mechanism and provider, periods and accuracy. Most lists start as
 * empty ArrayLists so they can be iterated at once, while @Nullable fields start as null until
 * set. Two nullable lists sit beside boolean flags: tracking places with a loading flag and
 * today's movies with a loaded flag. Through IWithSettings it reports obj "device", table
 * "device_permission" and no place id.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;
import ru.velsalin.gpsmonitorNew.view.map.MapProvider;

/**
 * Устройство.
 * <p>
 * По сути его можно загрузить 3-мя разными способами:
 * - свой, за авторством
 * - предданный, находящийся под наблюдением (master)
 * - свой, наблюдающий (slave), у которого своё устройство находится под наблюдением
 */
public class Device extends Correspondent implements IWithSettings {
    /**
     * Changing this number makes previously serialized Device objects fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 2018011501L;
    private String phone;
    /**
     * Starts as an empty list; setStatusList stores the caller's reference without copying, so
     * later changes to that list show up here.
     */
    private List<DeviceStatus> statusList = new ArrayList<>();
    private List<Permission> permissions = new ArrayList<>();
    /**
     * Settings are a plain list with no lookup by key; like permissions, fence points and alarms,
     * it defaults to empty.
     */
    private List<MySetting> settingList = new ArrayList<>();
    /**
     * Geofence points; setFencePoints is annotated to accept only a non-null list.
     */
    private List<GeoLocation> fencePoints = new ArrayList<>();
    private List<Alarm> alarms = new ArrayList<>();
    /**
     * Defaults to false and is stored apart from fencePoints, not computed from them.
     */
    private boolean inFence;
    @Nullable
    private GeoLocation location;
    /**
     * Not annotated, yet it starts null and getMapProvider returns null until setMapProvider runs.
     */
    private MapProvider mapProvider;
    // ключ, с которым контакт из телефонной книги, привязанный к этому устройству
    // он может и отсутствовать; строка, как и ключ в телефоне
    @Nullable
    private String lookupKey;
    // имя, под которым устройство зарегистрировано на сервере;
    // может быть null
    @Nullable
    private String myName;
    // список оповещений о посещении мест для устройства
    @Nullable
    private List<TrackingPlace> trackingPlaceList;
    // загружаются ли сейчас места
    private boolean trackingPlacesLoading = false;
    /**
     * Null by default, like the location provider below.
     */
    @Nullable
    private LocationMechanism locationMechanism;
    @Nullable
    private LocationProvider locationProvider;
    /**
     * Boxed Integers so that an unset period or accuracy stays null instead of reading as 0.
     */
    @Nullable
    private Integer periodW;
    @Nullable
    private Integer periodI;
    @Nullable
    private Integer periodM;
    @Nullable
    private Integer accuracy;
    // кэш перемещений для сегодня
    @Nullable
    private List<DeviceMovie> todayMovieList;
    // получены ли сегодняшние перемещения
    private boolean todayMoviesLoaded = false;

    @Nullable
    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(@Nullable String lookupKey) {
        this.lookupKey = lookupKey;
    }

    /**
     * Device declares no setter for myName, so it is read-only through this class.
     */
    @Nullable
    public String getMyName() {
        return myName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    /**
     * Returns the live list, so adding to it changes this device.
     */
    public List<DeviceStatus> getStatusList() {
        return statusList;
    }

    public void setStatusList(List<DeviceStatus> statusList) {
        this.statusList = statusList;
    }

    @Nullable
    public GeoLocation getLocation() {
        return location;
    }

    public void setLocation(@Nullable GeoLocation location) {
        this.location = location;
    }

    public List<Permission> getPermissions() {
        return permissions;
    }

    public void setPermissions(List<Permission> permissions) {
        this.permissions = permissions;
    }

    public List<MySetting> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<MySetting> settingList) {
        this.settingList = settingList;
    }

    public List<GeoLocation> getFencePoints() {
        return fencePoints;
    }

    public void setFencePoints(@NotNull List<GeoLocation> fencePoints) {
        this.fencePoints = fencePoints;
    }

    public List<Alarm> getAlarms() {
        return alarms;
    }

    public void setAlarms(List<Alarm> alarms) {
        this.alarms = alarms;
    }

    public boolean isInFence() {
        return inFence;
    }

    public void setInFence(boolean inFence) {
        this.inFence = inFence;
    }

    /**
     * Unlike the other lists, this one has no empty default and may return null.
     */
    @Nullable
    public List<TrackingPlace> getTrackingPlaceList() {
        return trackingPlaceList;
    }

    public void setTrackingPlaceList(@Nullable List<TrackingPlace> trackingPlaceList) {
        this.trackingPlaceList = trackingPlaceList;
    }

    /**
     * Only changed through its setter; nothing in Device flips it when the list is set.
     */
    public boolean isTrackingPlacesLoading() {
        return trackingPlacesLoading;
    }

    public void setTrackingPlacesLoading(boolean trackingPlacesLoading) {
        this.trackingPlacesLoading = trackingPlacesLoading;
    }

    /**
     * May return null, since the cache starts without a list; the separate todayMoviesLoaded flag
     * records whether today's movies were fetched.
     */
    @Nullable
    public List<DeviceMovie> getTodayMovieList() {
        return todayMovieList;
    }

    public void setTodayMovieList(@Nullable List<DeviceMovie> todayMovieList) {
        this.todayMovieList = todayMovieList;
    }

    public boolean isTodayMoviesLoaded() {
        return todayMoviesLoaded;
    }

    public void setTodayMoviesLoaded(boolean todayMoviesLoaded) {
        this.todayMoviesLoaded = todayMoviesLoaded;
    }

    /**
     * DeviceTrackingPlace returns the same "device" value, so the two are told apart by
     * getDbTableName.
     */
    @Override
    @NotNull
    public String getObj() {
        return "device";
    }

    /**
     * Device-wide settings use "device_permission", while per-place settings in
     * DeviceTrackingPlace use "device_place".
     */
    @Override
    @Nullable
    public String getDbTableName() {
        return "device_permission";
    }

    /**
     * Device-level settings are not tied to a place, so the place id is always null.
     */
    @Nullable
    @Override
    public Long getPlaceId() {
        return null;
    }

    /**
     * Prints only id, name and phone; id and name come from Correspondent through getId and
     * getName.
     */
    @Override
    public String toString() {
        return "Device{" +
                "id='" + getId() + '\'' +
                "name='" + getName() + '\'' +
                ", phone='" + phone + '\'' +
                '}';
    }

    public void setMapProvider(MapProvider mapProvider) {
        this.mapProvider = mapProvider;
    }

    public MapProvider getMapProvider() {
        return mapProvider;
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
