/*
 * Turns a list of setting group DTOs into an ArrayList of SettingGroup view objects via
 * SettingGroupMapper, keeping input order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;

import rx.Observable;
import rx.functions.Func1;

public class SettingGroupListMapper extends BaseMapper implements Func1<List<SettingGroupD>, ArrayList<SettingGroup>> {

    @Inject
    public SettingGroupListMapper() {
    }

    @Override
    public ArrayList<SettingGroup> call(List<SettingGroupD> settingGroupDS) {
        // A null list gives null; an empty list gives an empty ArrayList, because toList still
        // emits once on completion.
        if (settingGroupDS == null) return null;
        return Observable.from(settingGroupDS).map(new SettingGroupMapper()).toList()
            .map(ArrayList::new).toBlocking().first();
    }
}
