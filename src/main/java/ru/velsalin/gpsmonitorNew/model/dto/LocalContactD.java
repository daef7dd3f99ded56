/*
 * Builds a contact record in two steps, with no Gson annotations on any field. The constructor
 * fixes id, lookup key, name and last update time, none of which has a setter; birthday, phones,
 * mails, photo, device link and the deleted flag are filled in afterwards through setters and can
 * change at any time.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import java.util.ArrayList;
import java.util.List;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

public class LocalContactD {

    private long id;

    private String lookupKey;

    /**
     * Null until setDeviceId links the contact to a device.
     */
    @Nullable
    private Long deviceId;

    @Nullable
    private Long lastUpdateTime;

    private String birthday;

    /**
     * Marked not null, so the constructor's caller must supply a name.
     */
    @NotNull
    private String name;

    /**
     * Starts empty so getPhones returns a list, while mails below has no default and stays null
     * until setMails is called.
     */
    private List<LocalPhoneD> phones = new ArrayList<>();

    @Nullable
    private List<LocalMailD> mails;

    private String photoFileName;

    /**
     * Transient, so Java serialization and Gson with default settings both skip the photo bytes;
     * photoFileName is not transient.
     */
    private transient byte[] photoBytes;

    private boolean deleted;

    public LocalContactD(long id, String lookupKey, @NotNull String name, @Nullable Long lastUpdateTime) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.name = name;
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getId() {
        return id;
    }

    @Nullable
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(@Nullable Long deviceId) {
        this.deviceId = deviceId;
    }

    @Nullable
    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    @NotNull
    public String getName() {
        return name;
    }

    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(String birthday) {
        this.birthday = birthday;
    }

    public List<LocalPhoneD> getPhones() {
        return phones;
    }

    public void setPhones(List<LocalPhoneD> phones) {
        this.phones = phones;
    }

    @Nullable
    public List<LocalMailD> getMails() {
        return mails;
    }

    public void setMails(@Nullable List<LocalMailD> mails) {
        this.mails = mails;
    }

    @Nullable
    public String getPhotoFileName() {
        return photoFileName;
    }

    public void setPhotoFileName(@Nullable String photoFileName) {
        this.photoFileName = photoFileName;
    }

    @Nullable
    public byte[] getPhotoBytes() {
        return photoBytes;
    }

    public void setPhotoBytes(@Nullable byte[] photoBytes) {
        this.photoBytes = photoBytes;
    }

    public boolean isDeleted() {
        return deleted;
    }

    public void setDeleted(boolean deleted) {
        this.deleted = deleted;
    }

    /**
     * Prints only id, deviceId and name, leaving out phones, mails and photo data.
     */
    @Override
    public String toString() {
        return "LocalContactD{" +
                "id=" + id +
                ", deviceId=" + deviceId +
                ", name='" + name + '\'' +
                '}';
    }
}
