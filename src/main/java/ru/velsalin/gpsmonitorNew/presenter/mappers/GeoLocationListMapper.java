/*
 * Maps a list of GeoLocationD to an ArrayList of GeoLocation with a new GeoLocationMapper,
 * synchronously and in order.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.model.dto.GeoLocationD;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;

import rx.Observable;
import rx.functions.Func1;

public class GeoLocationListMapper extends BaseMapper implements Func1<List<GeoLocationD>, ArrayList<GeoLocation>> {
    @Inject
    public GeoLocationListMapper() {
    }

    @Override
    public ArrayList<GeoLocation> call(List<GeoLocationD> geoLocationList) {
        // A null list gives an empty list; null elements map to null entries.
        if (geoLocationList == null) return new ArrayList<>();
        return Observable.from(geoLocationList)
                .map(new GeoLocationMapper())
                .toList().map(ArrayList::new).toBlocking().first();
    }
}
