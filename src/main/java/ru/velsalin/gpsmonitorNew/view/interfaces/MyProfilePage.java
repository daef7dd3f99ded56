/*
 * Page typed to a single Device; it declares no further methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

public interface MyProfilePage extends Page<Device>{
}
