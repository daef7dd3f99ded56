/*
 * Page showing a single Place; it adds no methods to Page.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

public interface PlaceInfoPage extends Page<Place> {
}
