/*
 * Holds one group as Gson reads it from the server's JSON. Each field is filled from the key in
 * its SerializedName annotation and returned unchanged by a plain getter; no method computes
 * anything. The image arrives two ways: as an ImgD of sized lists and as a single link string. The
 * image object and the place may each be null when absent.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import org.jetbrains.annotations.Nullable;

public class GroupD {

    @Expose
    @SerializedName("id")
    private long id;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * As in DeviceD: "imgs" fills the ImgD object, and "img" fills the String imageLink.
     */
    @Nullable
    @Expose
    @SerializedName("imgs")
    private ImgD img;

    @Expose
    @SerializedName("img")
    private String imageLink;

    @Nullable
    @Expose
    @SerializedName("place")
    private PlaceD place;

    /**
     * Both attribute ints are kept as raw bit masks exactly as sent; nothing in this class decodes
     * them, so callers test the bits themselves.
     */
    @Expose
    @SerializedName("attribute")
    private int attributeBitFields;

    @Expose
    @SerializedName("my_attribute")
    private int myAttributeBitFields;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("min_age")
    private int minAge;

    public long getId() {
        return id;
    }

    public String getName() {
        return name;
    }

    @Nullable
    public ImgD getImg() {
        return img;
    }

    public String getImageLink() {
        return imageLink;
    }

    @Nullable
    public PlaceD getPlace() {
        return place;
    }

    public int getAttributeBitFields() {
        return attributeBitFields;
    }

    public int getMyAttributeBitFields() {
        return myAttributeBitFields;
    }

    public String getDescription() {
        return description;
    }

    public int getMinAge() {
        return minAge;
    }
}
