package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

/**
 * How many groups and monitored devices could be attached to the main screen.
 */
public class LinkCountsResponse extends ApiResponse {

    @Expose
    @SerializedName("groups")
    private int groupCount;

    @Expose
    @SerializedName("children")
    private int childCount;

    public int getGroupCount() {
        return groupCount;
    }

    public int getChildCount() {
        return childCount;
    }
}
