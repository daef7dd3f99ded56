// Stand-in for com.google.android.gms.maps.model.VisibleRegion of the Google Maps API in Google
// Play services (not on this machine): what the map view shows.
package com.google.android.gms.maps.model;

public final class VisibleRegion {
    public final LatLngBounds latLngBounds;

    public VisibleRegion(LatLngBounds latLngBounds) {
        this.latLngBounds = latLngBounds;
    }
}
