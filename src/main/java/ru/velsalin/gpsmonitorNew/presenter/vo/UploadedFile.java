/*
 * Serializable bean describing a file after upload: a temporary link, a full temporary link, a
 * display name, an icon link and a size kept as text. Every field starts null and is filled only
 * through its setter.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;

public class UploadedFile implements Serializable {

    /**
     * A fixed version id keeps serialized instances readable while the field layout stays
     * compatible. Changing it makes previously serialized objects fail to deserialize with
     * InvalidClassException.
     */
    public static final long serialVersionUID = 2018020701;

    private String tempLink;
    private String fullTempLink;
    private String name;
    private String iconLink;
    /**
     * Kept as a String, so no numeric parsing or unit handling happens here.
     */
    private String filesize;

    public String getTempLink() {
        return tempLink;
    }

    public void setTempLink(String tempLink) {
        this.tempLink = tempLink;
    }

    public String getFullTempLink() {
        return fullTempLink;
    }

    public void setFullTempLink(String fullTempLink) {
        this.fullTempLink = fullTempLink;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getIconLink() {
        return iconLink;
    }

    public void setIconLink(String iconLink) {
        this.iconLink = iconLink;
    }

    public String getFilesize() {
        return filesize;
    }

    public void setFilesize(String filesize) {
        this.filesize = filesize;
    }
}
