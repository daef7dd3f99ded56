/*
 * Describes one server-defined setting with its edited state, and turns that state back into
 * name/value text pairs for saving. The type, parsed from text by Type.parse, decides which field
 * carries the value: on for a checkbox, value for a number, the selected option for a choice.
 * putValue writes that value into a shared map. Then, if a tab is chosen, it writes the tab's
 * value and, recursively, the values of the settings inside that tab, so one call covers a whole
 * nested tree.
 */
package ru.velsalin.gpsmonitorNew.presenter.vo;

import org.jetbrains.annotations.Nullable;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;
import java.util.Map;

/**
 * One setting of a setting group: a checkbox, a number in a range, or a choice among options. It
 * may also have tabs, each with its own settings.
 */
public class Setting implements Serializable {

    private String name;
    private String label;
    private String description;
    private Type type;
    private boolean on;
    private boolean initialValue;
    @Nullable
    private String selectedOptionValue;
    /**
     * The allowed range for a NUMBER setting; setValue does not check value against it, so callers
     * keep value within minValue..maxValue.
     */
    private int minValue;
    private int maxValue;
    private int value;
    private boolean toSave;
    /**
     * Both lists start empty and have no setters; callers fill them through getOptionList and
     * getTabList, which hand out these same lists.
     */
    private List<Option> optionList = new ArrayList<>();
    private List<Tab> tabList = new ArrayList<>();
    private int initialSelectedTabIndex = -1;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getLabel() {
        return label;
    }

    public void setLabel(String label) {
        this.label = label;
    }

    public String getDescription() {
        return description;
    }

    public void setDescription(String description) {
        this.description = description;
    }

    public Type getType() {
        return type;
    }

    public void setType(Type type) {
        this.type = type;
    }

    public boolean isOn() {
        return on;
    }

    public void setOn(boolean on) {
        this.on = on;
    }

    /**
     * The checkbox state as loaded, to tell whether the user changed it.
     */
    public boolean getInitialValue() {
        return initialValue;
    }

    public void setInitialValue(boolean initialValue) {
        this.initialValue = initialValue;
    }

    @Nullable
    public String getSelectedOptionValue() {
        return selectedOptionValue;
    }

    public void setSelectedOptionValue(@Nullable String selectedOptionValue) {
        this.selectedOptionValue = selectedOptionValue;
    }

    public int getMinValue() {
        return minValue;
    }

    public void setMinValue(int minValue) {
        this.minValue = minValue;
    }

    public int getMaxValue() {
        return maxValue;
    }

    public void setMaxValue(int maxValue) {
        this.maxValue = maxValue;
    }

    public int getValue() {
        return value;
    }

    public void setValue(int value) {
        this.value = value;
    }

    /**
     * Whether this device keeps the setting too (see SettingsHelper).
     */
    public boolean isToSave() {
        return toSave;
    }

    public void setToSave(boolean toSave) {
        this.toSave = toSave;
    }

    public List<Option> getOptionList() {
        return optionList;
    }

    public List<Tab> getTabList() {
        return tabList;
    }

    /**
     * -1 when no tab came selected.
     */
    public int getInitialSelectedTabIndex() {
        return initialSelectedTabIndex;
    }

    public void setInitialSelectedTabIndex(int initialSelectedTabIndex) {
        this.initialSelectedTabIndex = initialSelectedTabIndex;
    }

    /**
     * Puts this setting's current value under its name, as the server reads it: "1"/"0" for a
     * checkbox, the number, or the value of the chosen option. With tabs, the chosen tab's value
     * and the values of its settings are added.
     */
    void putValue(Map<String, String> map) {
        if (type == Type.CHECKBOX) {
            map.put(name, on ? "1" : "0");
        } else if (type == Type.NUMBER) {
            map.put(name, String.valueOf(value));
        } else if (type == Type.SELECT) {
            // The stored selectedOptionValue is only a fallback: any option flagged selected
            // replaces it, and if several are flagged the last one in list order wins. Example:
            // selectedOptionValue "a" with options b (selected) and c (not) gives "b"; with no
            // option selected and a null fallback, nothing is put for this name.
            String selected = selectedOptionValue;
            for (Option option : optionList) {
                if (option.isSelected()) selected = option.getValue();
            }
            if (selected != null) map.put(name, selected);
        }
        // As with options, the last tab flagged selected wins; a setting of type UNKNOWN puts
        // nothing of its own but can still put a tab value here.
        Tab selectedTab = null;
        for (Tab tab : tabList) {
            if (tab.isSelected()) selectedTab = tab;
        }
        // Falls back to the loaded index only when no tab is flagged; the range check keeps an
        // index of -1 or one past the end from throwing. Example: index 1 with three tabs picks
        // the second tab, index 3 picks none.
        if (selectedTab == null && initialSelectedTabIndex >= 0 && initialSelectedTabIndex < tabList.size()) {
            selectedTab = tabList.get(initialSelectedTabIndex);
        }
        if (selectedTab != null) {
            // The tab value goes under the setting's own name, so it replaces any checkbox, number
            // or option value put above.
            map.put(name, selectedTab.getValue());
            if (selectedTab.getSettingList() != null) {
                // Each nested setting writes into the same map, so a nested name equal to one
                // already present overwrites it; null entries are skipped.
                for (Setting setting : selectedTab.getSettingList()) {
                    if (setting != null) setting.putValue(map);
                }
            }
        }
    }

    public enum Type {
        CHECKBOX("checkbox"),
        NUMBER("number"),
        SELECT("select"),
        UNKNOWN(null);

        @Nullable
        private final String value;

        Type(@Nullable String value) {
            this.value = value;
        }

        /**
         * UNKNOWN for null or unmatched text; the match is exact.
         */
        public static Type parse(@Nullable String value) {
            // For example "Checkbox" or "select " return UNKNOWN, since only "checkbox", "number"
            // and "select" equal a constant's value; UNKNOWN's own null value never equals a
            // non-null text.
            if (value == null) return UNKNOWN;
            for (Type type : values()) {
                if (value.equals(type.value)) return type;
            }
            return UNKNOWN;
        }
    }

    public static class Option implements Serializable {

        private String label;
        private String value;
        private boolean selected;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }
    }

    public static class Tab implements Serializable {

        private String label;
        private String description;
        private String value;
        private boolean selected;
        @Nullable
        private List<Setting> settingList;

        public String getLabel() {
            return label;
        }

        public void setLabel(String label) {
            this.label = label;
        }

        public String getDescription() {
            return description;
        }

        public void setDescription(String description) {
            this.description = description;
        }

        public String getValue() {
            return value;
        }

        public void setValue(String value) {
            this.value = value;
        }

        public boolean isSelected() {
            return selected;
        }

        public void setSelected(boolean selected) {
            this.selected = selected;
        }

        @Nullable
        public List<Setting> getSettingList() {
            return settingList;
        }

        public void setSettingList(@Nullable List<Setting> settingList) {
            this.settingList = settingList;
        }
    }
}
