/*
 * Group page with a device list that can also show one Device.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

public interface GroupInfoPage extends BaseGroupPage {
    void showDevice(Device device);
}
