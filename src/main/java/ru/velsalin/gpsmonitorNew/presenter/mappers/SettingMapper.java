/*
 * Converts a SettingD transfer object into the Setting value object that the presenter uses, and
 * recurses into the settings nested under each tab. The setting type picks how the raw string
 * value is read: checkbox values are parsed as a byte, number values as an int, and select values
 * are copied as is. Options and tabs are copied in list order, and numeric flags become booleans
 * by comparing them with zero.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import android.text.TextUtils;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.SettingD;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;

import rx.Observable;
import rx.functions.Func1;

public class SettingMapper extends BaseMapper implements Func1<SettingD, Setting> {

    @Inject
    public SettingMapper() {
    }

    @Override
    public Setting call(SettingD settingD) {
        // A null input gives null rather than an empty Setting, so callers must handle null
        // results.
        if (settingD == null) {
            return null;
        }

        MyLog.i(getLogTag(), "settingD.getName(): " + settingD.getName());

        Setting setting = new Setting();
        setting.setName(settingD.getName());

        // The label falls back to the title when the label is empty; if both are empty, no label
        // is set at all.
        if (!TextUtils.isEmpty(settingD.getLabel())) {
            setting.setLabel(settingD.getLabel());
        } else if (!TextUtils.isEmpty(settingD.getTitle())) {
            setting.setLabel(settingD.getTitle());
        }

        setting.setDescription(settingD.getDescription());

        Setting.Type type = Setting.Type.parse(settingD.getType());
        setting.setType(type);

        // Byte.parseByte throws NumberFormatException on null, non-numeric or out-of-range text
        // (beyond -128..127). For example "1" gives on=true and "0" gives on=false, and the same
        // flag becomes the initial value.
        if (type == Setting.Type.CHECKBOX) {
            byte value = Byte.parseByte(settingD.getValue());
            setting.setOn(value != (byte) 0);
            setting.setInitialValue(value != (byte) 0);
        } else if (type == Setting.Type.SELECT) {
            setting.setSelectedOptionValue(settingD.getValue());
        } else if (type == Setting.Type.NUMBER) {
            setting.setMinValue(settingD.getMinValue());
            // Integer.parseInt throws on a null or non-integer value; this exception is not caught
            // here and escapes call().
            setting.setValue(Integer.parseInt(settingD.getValue()));
            setting.setMaxValue(settingD.getMaxValue());
        }

        boolean toSave = settingD.getSave() != 0;
        setting.setToSave(toSave);

        if (settingD.getOptionDList() != null) {
            for (SettingD.SettingOptionD settingOptionD : settingD.getOptionDList()) {

                Setting.Option option = new Setting.Option();
                option.setLabel(settingOptionD.getLabel());
                option.setValue(settingOptionD.getValue());

                final boolean selected = settingOptionD.getSelected() != 0;
                option.setSelected(selected);

                setting.getOptionList().add(option);
            }
        }

        if (settingD.getTabDList() != null) {
            // An indexed loop is used so that the position of the selected tab can be recorded.
            for (int i = 0; i < settingD.getTabDList().size(); i++) {
                SettingD.SettingTabD tabD = settingD.getTabDList().get(i);

                Setting.Tab tab = new Setting.Tab();
                tab.setLabel(tabD.getTitle());
                tab.setDescription(tabD.getDescription());
                tab.setValue(tabD.getValue());

                tab.setSelected(tabD.getSelected() != 0);

                // If several tabs are flagged as selected, the last one wins. With flags 0,1,1 the
                // initial index ends up as 2.
                if (tab.isSelected()) {
                    setting.setInitialSelectedTabIndex(i);
                }

                if (tabD.getSettingDList() != null) {
                    // Passes this same mapper to map(), so nested settings go through the full
                    // conversion recursively, and the chain blocks until the mapped list is ready.
                    List<Setting> settingList = Observable.from(tabD.getSettingDList())
                        .map(this)
                        .toList()
                        .map(ArrayList::new)
                        .toBlocking().first();
                    tab.setSettingList(settingList);
                }

                setting.getTabList().add(tab);
            }
        }

        return setting;
    }

}
