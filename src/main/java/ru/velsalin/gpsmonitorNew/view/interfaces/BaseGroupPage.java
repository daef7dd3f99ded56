/*
 * Page for a single Group that also lists the group's devices. It has separate loading, error and
 * load-more states for that device list.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;

public interface BaseGroupPage extends Page<Group>{

    void showDevices(List<Device> list);

    void showLoadingDevices();

    void showLoadingDevicesError(Throwable t);

    void showLoadingMoreDevices();

    void hideLoadingMoreDevices();
}
