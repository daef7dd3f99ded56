/*
 * Page showing a list of SettingGroup objects; it adds no methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;

public interface SettingGroupListPage extends Page<List<SettingGroup>>{
}
