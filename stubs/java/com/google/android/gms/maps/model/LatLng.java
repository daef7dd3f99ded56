// Stand-in for com.google.android.gms.maps.model.LatLng of the Google Maps API in Google Play
// services (not on this machine): a point in degrees, latitude held to the poles, longitude brought
// round into -180..180.
package com.google.android.gms.maps.model;

public final class LatLng {
    public final double latitude;
    public final double longitude;

    public LatLng(double latitude, double longitude) {
        double lng = longitude % 360.0;
        if (lng >= 180.0) lng -= 360.0;
        else if (lng < -180.0) lng += 360.0;
        this.longitude = lng;
        this.latitude = Math.max(-90.0, Math.min(90.0, latitude));
    }

    @Override
    public boolean equals(Object o) {
        if (!(o instanceof LatLng)) return false;
        LatLng other = (LatLng) o;
        return Double.compare(latitude, other.latitude) == 0 && Double.compare(longitude, other.longitude) == 0;
    }

    /** Equal points have equal sums. */
    @Override
    public int hashCode() {
        return Double.hashCode(latitude * 360.0 + longitude);
    }
}
