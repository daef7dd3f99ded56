/*
 * Maps a list of place DTOs to an ArrayList of Place view objects, element by element through
 * PlaceMapper, keeping input order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.PlaceD;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

import rx.Observable;
import rx.functions.Func1;

public class PlaceListMapper extends BaseMapper implements Func1<List<PlaceD>, ArrayList<Place>> {

    @Inject
    PlaceListMapper() {
    }

    @Override
    public ArrayList<Place> call(List<PlaceD> placeDS) {
        // A null list returns null instead of an empty list.
        if (placeDS == null) return null;
        return Observable.from(placeDS).map(new PlaceMapper()).toList().map(ArrayList::new).toBlocking().first();
    }
}
