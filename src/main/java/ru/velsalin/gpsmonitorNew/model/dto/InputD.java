/*
 * Describes one input field the server asks for, filled by Gson from the JSON keys and read back
 * through plain getters. It implements Serializable so a whole instance can travel through Java
 * serialization.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.io.Serializable;

/**
 * An extra input that the server asks for before it confirms a request.
 */
public class InputD implements Serializable {

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("name")
    private String name;

    /**
     * Kept as the int the server sends rather than a boolean; this class does not interpret it.
     */
    @Expose
    @SerializedName("required")
    private int required;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("max_length")
    private int maxLength;

    public String getType() {
        return type;
    }

    public String getName() {
        return name;
    }

    public int getRequired() {
        return required;
    }

    public String getTitle() {
        return title;
    }

    public int getMaxLength() {
        return maxLength;
    }
}
