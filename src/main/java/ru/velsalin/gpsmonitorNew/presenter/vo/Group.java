/*
 * Describes one group: its attributes and the user's own attributes as lists of flag enums, an
 * optional description and place, a minimum age, and a device list filled later, with loading and
 * load-more flags for paging. It reports itself to settings code as obj "group" with no table name
 * and no place id.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class Group extends Correspondent implements IWithSettings {
    public static final long serialVersionUID = 2018032201L;
    /**
     * Both attribute lists start empty, and their setters store the given reference without
     * copying.
     */
    private List<GroupAttribute> attributes = new ArrayList<>();
    private List<GroupMyAttribute> myAttributes = new ArrayList<>();
    @Nullable
    private String description;
    /**
     * Defaults to 0 until setMinAge is called.
     */
    private int minAge;
    @Nullable
    private Place place;
    /**
     * Callers must null-check getDeviceList; setDeviceList is annotated to accept only non-null
     * lists.
     */
    @Nullable
    private List<Device> deviceList = null; // изначально null, не пустой список
    /**
     * Both paging flags default to false and change only through their setters.
     */
    private boolean isDeviceListLoading;
    // есть ли ещё устройства для подгрузки
    private boolean canLoadMoreDevices;

    @Nullable
    public Place getPlace() {
        return place;
    }

    public void setPlace(@Nullable Place place) {
        this.place = place;
    }

    public List<GroupAttribute> getAttributes() {
        return attributes;
    }

    public void setAttributes(List<GroupAttribute> attributes) {
        this.attributes = attributes;
    }

    public List<GroupMyAttribute> getMyAttributes() {
        return myAttributes;
    }

    public void setMyAttributes(List<GroupMyAttribute> myAttributes) {
        this.myAttributes = myAttributes;
    }

    @Nullable
    public String getDescription() {
        return description;
    }

    public void setDescription(@Nullable String description) {
        this.description = description;
    }

    public int getMinAge() {
        return minAge;
    }

    public void setMinAge(int minAge) {
        this.minAge = minAge;
    }

    @Nullable
    public List<Device> getDeviceList() {
        return deviceList;
    }

    public void setDeviceList(@NotNull List<Device> deviceList) {
        this.deviceList = deviceList;
    }

    public boolean isDeviceListLoading() {
        return isDeviceListLoading;
    }

    public void setDeviceListLoading(boolean deviceListLoading) {
        isDeviceListLoading = deviceListLoading;
    }

    public boolean isCanLoadMoreDevices() {
        return canLoadMoreDevices;
    }

    public void setCanLoadMoreDevices(boolean canLoadMoreDevices) {
        this.canLoadMoreDevices = canLoadMoreDevices;
    }

    @NotNull
    @Override
    public String getObj() {
        return "group";
    }

    /**
     * Always returns null, as does getPlaceId below, so group settings name no table and no place.
     */
    @Override
    @NotNull
    public String getDbTableName() {
        return null;
    }

    @Nullable
    @Override
    public Long getPlaceId() {
        return null;
    }
}
