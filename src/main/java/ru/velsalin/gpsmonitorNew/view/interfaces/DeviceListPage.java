/*
 * Page showing a list of Device objects; it adds no methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

public interface DeviceListPage extends Page<List<Device>> {
}
