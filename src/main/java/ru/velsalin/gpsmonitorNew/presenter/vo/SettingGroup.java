package ru.velsalin.gpsmonitorNew.presenter.vo;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

/**
 * A titled group of settings, saved together.
 */
public class SettingGroup implements Serializable {

    private String label;
    private List<Setting> settingList = new ArrayList<>();

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public List<Setting> getSettingList() {
        return settingList;
    }

    public void setSettingList(List<Setting> settingList) {
        this.settingList = settingList;
    }

    /**
     * The current value of each setting by its name, as saveSettingList sends them.
     */
    public Map<String, String> getValuesMap() {
        Map<String, String> map = new HashMap<>();
        for (Setting setting : settingList) {
            if (setting != null) setting.putValue(map);
        }
        return map;
    }
}
