/*
 * Holds one phone book contact. The constructor sets the identity fields once, and setters fill in
 * the phones, mail addresses, photo, birthday, deleted flag and the id of a linked device. Since
 * the class is Serializable, every non-transient field, including the photo bytes and the
 * LocalPhone list, is written when a contact is serialized.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

/**
 * A contact of the phone book, and the app's device linked to it if there is one.
 */
public class LocalContact implements Serializable {

    /**
     * The id, lookup key and name are final, so a contact with a different identity needs a new
     * object.
     */
    private final long id;
    private final String lookupKey;
    private final String name;
    /**
     * The update time is boxed and nullable, so a missing time stays distinct from 0.
     */
    @Nullable
    private final Long lastUpdateTime;
    /**
     * The device id is null until a device id is set, and setDeviceId(null) clears it again.
     */
    @Nullable
    private Long deviceId;
    @Nullable
    private String birthday;
    @Nullable
    private String photoFileName;
    /**
     * The array is stored and returned as given, not copied, so a caller's later changes to it
     * show in this contact.
     */
    @Nullable
    private byte[] photoBytes;
    /**
     * The phone list starts empty, so getPhones returns null only if setPhones was given null.
     */
    private List<LocalPhone> phones = new ArrayList<>();
    /**
     * Unlike phones, this list starts null, so callers of getMails must check for null.
     */
    @Nullable
    private List<String> mails;
    /**
     * A new contact reads 0 here until setDeleted is called.
     */
    private byte deleted;

    public LocalContact(long id, String lookupKey, String name, @Nullable Long lastUpdateTime) {
        this.id = id;
        this.lookupKey = lookupKey;
        this.name = name;
        this.lastUpdateTime = lastUpdateTime;
    }

    public long getId() {
        return id;
    }

    public String getLookupKey() {
        return lookupKey;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public Long getLastUpdateTime() {
        return lastUpdateTime;
    }

    @Nullable
    public Long getDeviceId() {
        return deviceId;
    }

    public void setDeviceId(@Nullable Long deviceId) {
        this.deviceId = deviceId;
    }

    @Nullable
    public String getBirthday() {
        return birthday;
    }

    public void setBirthday(@Nullable String birthday) {
        this.birthday = birthday;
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

    public List<LocalPhone> getPhones() {
        return phones;
    }

    public void setPhones(List<LocalPhone> phones) {
        this.phones = phones;
    }

    public List<String> getMails() {
        return mails;
    }

    public void setMails(List<String> mails) {
        this.mails = mails;
    }

    /**
     * 1 when the contact was deleted from the phone book, else 0.
     */
    public byte getDeleted() {
        return deleted;
    }

    public void setDeleted(byte deleted) {
        this.deleted = deleted;
    }
}
