/*
 * Page showing a list of Place objects; it adds no methods.
 */
package ru.velsalin.gpsmonitorNew.view.interfaces;

import java.util.List;

import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

public interface ChoosePlacePage extends Page<List<Place>>{
}
