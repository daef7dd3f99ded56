/*
 * Wraps a Place as a PLACE cluster item titled with the place name. Its position comes from the
 * place's point or, failing that, from its first fence vertex.
 */
package ru.velsalin.gpsmonitorNew.view.map;

import com.google.android.gms.maps.model.LatLng;

import org.acra.ACRA;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;

public class PlaceClusterItem extends AbstractClusterItem {

    private Place place;

    public PlaceClusterItem(Place place) {
        super(ClusterItemType.PLACE);
        this.place = place;
    }

    @Override
    public LatLng getPosition() {
        LatLng position;
        // A point place takes priority, with pointX used as latitude and pointY as longitude.
        if (place.getPointX() != null && place.getPointY() != null){
            position = new LatLng(place.getPointX(), place.getPointY());
        }
        else if (place.getFencePoints() != null && !place.getFencePoints().isEmpty()){
            final GeoLocation geoLocation = place.getFencePoints().get(0);
            position = new LatLng(geoLocation.getLatitude(), geoLocation.getLongitude());
        }
        else{
            // With neither a point nor a fence, null is returned after logging and, when ACRA is
            // initialised, a silent report, so callers must handle a null position.
            String message = "place without point and fence";
            MyLog.e(getLogTag(), message);
            if (ACRA.isInitialised()){
                ACRA.getErrorReporter().handleSilentException(new Throwable(message));
            }
            return null;
        }
        return position;
    }

    @Override
    public String getTitle() {
        return place.getName();
    }

    @Override
    public String getSnippet() {
        return null;
    }

    public Place getPlace() {
        return place;
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }

}
