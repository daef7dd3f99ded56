/*
 * Describes one device as the server sends it, mapped from JSON by Gson using the serialized
 * names. Besides name, phone and images it carries several int bit-field sets (own attributes,
 * status, permissions, settings, alarms), a last known location, fence points, tracked places and
 * optional reporting parameters. Each field has a plain getter and setter with no checks, so
 * decoding the bit fields and handling the nullable members is left to callers.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.Nullable;

public class DeviceD {

    /**
     * Primitive fields such as this id take 0 (or false) when their key is missing from the JSON,
     * so an absent value cannot be told apart from a real zero.
     */
    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * JSON "imgs" fills this ImgD object, while JSON "img" fills the string imageLink below, so
     * the keys are not the field names.
     */
    @Expose
    @SerializedName("imgs")
    private ImgD img;

    @Expose
    @SerializedName("img")
    private String imageLink;

    @Nullable
    @Expose
    @SerializedName("map_provider")
    private String mapProvider;

    /**
     * This and the status, permission, setting and alarm fields are raw ints of packed flags; this
     * class decodes none of their bits, and each is 0 when its key is absent.
     */
    @Expose
    @SerializedName("my_attribute")
    private int myAttributeBitFields;

    @Nullable
    @Expose
    @SerializedName("key")
    private String lookupKey;

    @Expose
    @SerializedName("my_name")
    private String myName;

    @Expose
    @SerializedName("phone")
    private String phone;

    @Expose
    @SerializedName("status")
    private int statusBitFields;

    /**
     * Null when the JSON has no location, so callers must check before reading coordinates.
     */
    @Nullable
    @Expose
    @SerializedName("location")
    private GeoLocationD location;

    @Expose
    @SerializedName("permissions")
    private int permissionBitFields;

    @Expose
    @SerializedName("settings")
    private int settingBitFields;

    @Expose
    @SerializedName("alarms")
    private int alarmBitFields;

    /**
     * A plain boolean here, while TrackingPlaceD keeps its own in_fence per place as a byte.
     */
    @Expose
    @SerializedName("in_fence")
    private boolean inFence;

    /**
     * No default, unlike fencePoints, so this is null when "places" is absent and needs a null
     * check.
     */
    @Nullable
    @Expose
    @SerializedName("places")
    private List<TrackingPlaceD> trackingPlaceDS;

    /**
     * Initialised empty so getFencePoints returns a list when "fence" is missing; the getter hands
     * out this same list, so changes made through it change the device.
     */
    @Expose
    @SerializedName("fence")
    private List<GeoLocationD> fencePoints = new ArrayList<>();


    @Nullable
    @Expose
    @SerializedName("mech")
    private String mechanism;

    /**
     * The three periods, like accuracy below, are boxed Integers so a missing value stays null
     * instead of becoming 0.
     */
    @Nullable
    @Expose
    @SerializedName("period_i")
    private Integer periodI;

    @Nullable
    @Expose
    @SerializedName("period_w")
    private Integer periodW;

    @Nullable
    @Expose
    @SerializedName("period_m")
    private Integer periodM;

    @Nullable
    @Expose
    @SerializedName("provider")
    private String provider;

    @Nullable
    @Expose
    @SerializedName("accuracy")
    private Integer accuracy;


    public long getId() {
        return id;
    }

    public void setId(long id) {
        this.id = id;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public ImgD getImg() {
        return img;
    }

    public void setImg(ImgD img) {
        this.img = img;
    }

    public String getImageLink() {
        return imageLink;
    }

    public void setImageLink(String imageLink) {
        this.imageLink = imageLink;
    }

    @Nullable
    public String getMapProvider() {
        return mapProvider;
    }

    public void setMapProvider(@Nullable String mapProvider) {
        this.mapProvider = mapProvider;
    }

    public int getMyAttributeBitFields() {
        return myAttributeBitFields;
    }

    public void setMyAttributeBitFields(int myAttributeBitFields) {
        this.myAttributeBitFields = myAttributeBitFields;
    }

    /**
     * Replaces the list outright, so passing null makes getFencePoints return null.
     */
    public void setFencePoints(List<GeoLocationD> fencePoints) {
        this.fencePoints = fencePoints;
    }

    @Nullable
    public String getLookupKey() {
        return lookupKey;
    }

    public void setLookupKey(@Nullable String lookupKey) {
        this.lookupKey = lookupKey;
    }

    public String getMyName() {
        return myName;
    }

    public void setMyName(String myName) {
        this.myName = myName;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public int getStatusBitFields() {
        return statusBitFields;
    }

    public void setStatusBitFields(int statusBitFields) {
        this.statusBitFields = statusBitFields;
    }

    @Nullable
    public GeoLocationD getLocation() {
        return location;
    }

    public void setLocation(@Nullable GeoLocationD location) {
        this.location = location;
    }

    public int getPermissionBitFields() {
        return permissionBitFields;
    }

    public void setPermissionBitFields(int permissionsBitFields) {
        this.permissionBitFields = permissionsBitFields;
    }

    public int getSettingBitFields() {
        return settingBitFields;
    }

    public void setSettingBitFields(int settingBitFields) {
        this.settingBitFields = settingBitFields;
    }

    public List<GeoLocationD> getFencePoints() {
        return fencePoints;
    }

    public int getAlarmBitFields() {
        return alarmBitFields;
    }

    public void setAlarmBitFields(int alarmBitFields) {
        this.alarmBitFields = alarmBitFields;
    }

    public boolean isInFence() {
        return inFence;
    }

    public void setInFence(boolean inFence) {
        this.inFence = inFence;
    }

    @Nullable
    public List<TrackingPlaceD> getTrackingPlaceDS() {
        return trackingPlaceDS;
    }

    public void setTrackingPlaceDS(@Nullable List<TrackingPlaceD> trackingPlaceDS) {
        this.trackingPlaceDS = trackingPlaceDS;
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
    public String getMechanism() {
        return mechanism;
    }

    public void setMechanism(@Nullable String mechanism) {
        this.mechanism = mechanism;
    }

    @Nullable
    public String getProvider() {
        return provider;
    }

    public void setProvider(@Nullable String provider) {
        this.provider = provider;
    }

    @Nullable
    public Integer getAccuracy() {
        return accuracy;
    }

    public void setAccuracy(@Nullable Integer accuracy) {
        this.accuracy = accuracy;
    }
}
