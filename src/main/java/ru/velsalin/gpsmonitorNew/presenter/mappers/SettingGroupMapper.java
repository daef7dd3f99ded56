/*
 * Maps a setting group DTO to a SettingGroup, copying its label and converting its setting list
 * through SettingListMapper.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;

import rx.Observable;
import rx.functions.Func1;

public class SettingGroupMapper extends BaseMapper implements Func1<SettingGroupD, SettingGroup> {

    @Inject
    public SettingGroupMapper() {
    }

    @Override
    public SettingGroup call(SettingGroupD settingGroupD) {
        if (settingGroupD == null) return null;
        SettingGroup settingGroup = new SettingGroup();
        settingGroup.setLabel(settingGroupD.getLabel());
        // A null setting list is left unset on the group rather than replaced with an empty list;
        // a non-null one, even if empty, is mapped and set.
        if (settingGroupD.getSettingList() != null){
            List<Setting> settingList = Observable.just(settingGroupD.getSettingList()).map(new SettingListMapper()).toBlocking().first();
            settingGroup.setSettingList(settingList);
        }
        return settingGroup;
    }
}
