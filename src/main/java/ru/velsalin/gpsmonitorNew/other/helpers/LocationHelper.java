package ru.velsalin.gpsmonitorNew.other.helpers;

import android.location.Location;

/**
 * Static geometry helpers; the Dagger-provided location.LocationHelper is a different class.
 */
public class LocationHelper {

    /**
     * Distance in metres between two points on the WGS84 ellipsoid.
     */
    public static double getDistance(double lat1, double lon1, double lat2, double lon2) {
        float[] results = new float[1];
        Location.distanceBetween(lat1, lon1, lat2, lon2, results);
        return results[0];
    }
}
