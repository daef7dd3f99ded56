/*
 * Converts a whole list of TrackingPlaceD transfer objects into an ArrayList of TrackingPlace by
 * applying TrackingPlaceMapper to each element in order. The result is collected synchronously.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.TrackingPlaceD;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;

import rx.Observable;
import rx.functions.Func1;

public class TrackingPlaceListMapper extends BaseMapper implements Func1<List<TrackingPlaceD>, ArrayList<TrackingPlace>> {
    @Inject
    public TrackingPlaceListMapper() {
    }

    @Override
    public ArrayList<TrackingPlace> call(List<TrackingPlaceD> trackingPlaceDS) {
        // A null list gives an empty ArrayList instead of null, and an empty input also gives an
        // empty list.
        if (trackingPlaceDS == null) {
            return new ArrayList<>();
        }

        // A new TrackingPlaceMapper is created on each call rather than injected, and
        // toBlocking().first() makes the method return only after every element has been mapped.
        return Observable.from(trackingPlaceDS)
                .map(new TrackingPlaceMapper())
                .toList()
                .map(ArrayList::new)
                .toBlocking().first();
    }
}
