/*
 * Page showing a list of Device results, with showUserSearchError for user search failures.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

public interface SearchDevicePage extends Page<List<Device>> {

    void showUserSearchError(Throwable e);
}
