/*
 * Describes a file after upload as the server returns it: a temporary link, a name, an icon link
 * and the size, all as strings mapped by Gson.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

public class UploadedFileD {

    @Expose
    @SerializedName("temp")
    private String tempLink;

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("icon")
    private String iconLink;

    /**
     * Kept as a String, not a number, and read-only here: there is a getter but no setter.
     */
    @Expose
    @SerializedName("filesize")
    private String filesize;

    public String getTempLink() {
        return tempLink;
    }

    public void setTempLink(String tempLink) {
        this.tempLink = tempLink;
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

    /**
     * Prints only tempLink, omitting name, icon and size.
     */
    @Override
    public String toString() {
        return "UploadedFileD{" +
                "tempLink='" + tempLink + '\'' +
                '}';
    }
}
