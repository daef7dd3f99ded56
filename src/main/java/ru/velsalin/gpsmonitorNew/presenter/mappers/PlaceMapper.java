/*
 * Copies a place DTO into a Place view object, mapping its fence points with GeoLocationMapper and
 * deriving the public flag from the attribute mask.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.PlaceD;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

import rx.Observable;
import rx.functions.Func1;

public class PlaceMapper extends BaseMapper implements Func1<PlaceD, Place> {


    @Inject
    public PlaceMapper() {
    }

    @Override
    public Place call(PlaceD placeD) {
        Place place = new Place(placeD.getId(),placeD.getName());
        place.setDescription(placeD.getDescription());
        // Fence points are set only when present and non-empty, so an empty list leaves the
        // Place's fence points untouched.
        if (placeD.getFencePoints() != null && !placeD.getFencePoints().isEmpty()) {
            List<GeoLocation> fencePoints = Observable.from(placeD.getFencePoints()).map(new GeoLocationMapper()).toList().map(ArrayList::new).toBlocking().first();
            place.setFencePoints(fencePoints);
        }

        place.setPointX(placeD.getPointX());
        place.setPointY(placeD.getPointY());
        place.setRadius(placeD.getRadius());
        // Bit 0 of the mask marks a public place: a mask of 5 (binary 101) gives true, and 4
        // (binary 100) gives false.
        place.setPublic((placeD.getAttributeMask() & 1) != 0);

        return place;
    }
}
