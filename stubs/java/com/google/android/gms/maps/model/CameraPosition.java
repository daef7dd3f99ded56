// Stand-in for com.google.android.gms.maps.model.CameraPosition of the Google Maps API in Google
// Play services (not on this machine): where the map looks (no tilt or bearing in the stand-in).
package com.google.android.gms.maps.model;

public final class CameraPosition {
    public final LatLng target;
    public final float zoom;

    public CameraPosition(LatLng target, float zoom) {
        this.target = target;
        this.zoom = zoom;
    }

    @Override
    public String toString() {
        return "CameraPosition{target=" + target + ", zoom=" + zoom + "}";
    }
}
