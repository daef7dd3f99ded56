/*
 * Page for a Group reached through a code, which getPassedCode supplies. It can refresh its menu
 * and has its own loading, error and load-more states for the device list.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;

public interface ConnectGroupWithCodePage extends Page<Group> {
    String getPassedCode();

    void updateMenu();

    void showLoadingDevices();

    void showDevices(List<Device> list);

    void showLoadingDevicesError(Throwable e);

    void showLoadingMoreDevices();

    void hideLoadingMoreDevices();
}
