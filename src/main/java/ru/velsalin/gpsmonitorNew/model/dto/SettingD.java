/*
 * Models one setting described by the server, as Gson reads it: a name, labels, a type, a text
 * value, numeric bounds, and optional lists of options and tabs. Each tab carries its own list of
 * SettingD, so settings form a tree of any depth. No method here interprets the type or the value;
 * every getter returns the raw field.
 */
package ru.velsalin.gpsmonitorNew.model.dto;

import com.google.gson.annotations.Expose;
import com.google.gson.annotations.SerializedName;

import java.util.List;

import org.jetbrains.annotations.Nullable;

/**
 * One setting. "value" is text whatever the type: "0"/"1" for a checkbox, a number, or the value
 * of the selected option.
 */
public class SettingD {

    @Expose
    @SerializedName("name")
    private String name;

    @Expose
    @SerializedName("label")
    private String label;

    @Expose
    @SerializedName("title")
    private String title;

    @Expose
    @SerializedName("description")
    private String description;

    @Expose
    @SerializedName("type")
    private String type;

    @Expose
    @SerializedName("value")
    private String value;

    /**
     * Bounds for a numeric setting. When the key is absent the int stays 0, so a missing max reads
     * as 0, not as unbounded.
     */
    @Expose
    @SerializedName("min")
    private int minValue;

    @Expose
    @SerializedName("max")
    private int maxValue;

    /**
     * Non-zero: the setting is also kept on this device.
     */
    @Expose
    @SerializedName("save")
    private int save;

    /**
     * Null when the JSON has no "options" key, so callers must check it before iterating.
     */
    @Nullable
    @Expose
    @SerializedName("options")
    private List<SettingOptionD> optionDList;

    @Nullable
    @Expose
    @SerializedName("tabs")
    private List<SettingTabD> tabDList;

    public String getName() {
        return name;
    }

    public String getLabel() {
        return label;
    }

    public String getTitle() {
        return title;
    }

    public String getDescription() {
        return description;
    }

    public String getType() {
        return type;
    }

    public String getValue() {
        return value;
    }

    public int getMinValue() {
        return minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public int getSave() {
        return save;
    }

    @Nullable
    public List<SettingOptionD> getOptionDList() {
        return optionDList;
    }

    @Nullable
    public List<SettingTabD> getTabDList() {
        return tabDList;
    }

    /**
     * One choice of a setting. When this option is chosen, the parent's value string holds this
     * option's value. Selected is an int flag, not a boolean.
     */
    public static class SettingOptionD {

        @Expose
        @SerializedName("label")
        private String label;

        @Expose
        @SerializedName("value")
        private String value;

        @Expose
        @SerializedName("selected")
        private int selected;

        public String getLabel() {
            return label;
        }

        public String getValue() {
            return value;
        }

        public int getSelected() {
            return selected;
        }
    }

    /**
     * A tab of a setting, with its own settings shown when the tab is chosen.
     */
    public static class SettingTabD {

        @Expose
        @SerializedName("title")
        private String title;

        @Expose
        @SerializedName("description")
        private String description;

        @Expose
        @SerializedName("value")
        private String value;

        @Expose
        @SerializedName("selected")
        private int selected;

        /**
         * Null when the tab has no "items" key. Otherwise it holds the settings shown under this
         * tab, and each of them may again have tabs.
         */
        @Nullable
        @Expose
        @SerializedName("items")
        private List<SettingD> settingDList;

        public String getTitle() {
            return title;
        }

        public String getDescription() {
            return description;
        }

        public String getValue() {
            return value;
        }

        public int getSelected() {
            return selected;
        }

        @Nullable
        public List<SettingD> getSettingDList() {
            return settingDList;
        }
    }
}
