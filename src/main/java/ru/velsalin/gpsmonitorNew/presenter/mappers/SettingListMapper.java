/*
 * Maps a list of setting DTOs to an ArrayList of Setting view objects, converting each element
 * with a new SettingMapper and keeping input order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.SettingD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;

import rx.Observable;
import rx.functions.Func1;

public class SettingListMapper extends BaseMapper implements Func1<List<SettingD>, ArrayList<Setting>> {

    @Inject
    public SettingListMapper() {
    }

    @Override
    public ArrayList<Setting> call(List<SettingD> settingDS) {
        // Null input returns null, and the Rx chain runs synchronously on the caller's thread
        // because no scheduler is set.
        if (settingDS == null) return null;
        return Observable.from(settingDS).map(new SettingMapper()).toList()
            .map(ArrayList::new).toBlocking().first();
    }
}
