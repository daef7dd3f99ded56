/*
 * A labelled group of SettingD items, filled by Gson from "label" and "items".
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

public class SettingGroupD {

    @Expose
    @SerializedName("label")
    private String label;

    /**
     * No default list, so a group without "items" returns null from getSettingList().
     */
    @Expose
    @SerializedName("items")
    private List<SettingD> settingList;

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<SettingD> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<SettingD> settingList) {
        this.settingList = settingList;
    }
}
