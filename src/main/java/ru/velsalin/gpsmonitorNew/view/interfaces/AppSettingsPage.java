/*
 * Page whose data type is Cap; it declares no methods of its own.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;

public interface AppSettingsPage extends Page<Cap> {
}
