// Stand-in for com.google.android.gms.maps.CameraUpdateFactory of the Google Maps API in Google Play
// services (not on this machine).
package com.google.android.gms.maps;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;

public final class CameraUpdateFactory {
    private CameraUpdateFactory() {
    }

    public static CameraUpdate newLatLngZoom(LatLng latLng, float zoom) {
        return new CameraUpdate(map -> new CameraPosition(latLng, zoom));
    }

    /**
     * Centres the bounds and takes the largest zoom at which they fit in width x height pixels
     * less padding on each side.
     */
    public static CameraUpdate newLatLngBounds(LatLngBounds bounds, int width, int height, int padding) {
        return new CameraUpdate(map -> {
            double tile = Projection.TILE_DP * map.density();
            double east = bounds.northeast.longitude;
            if (east < bounds.southwest.longitude) east += 360;
            double spanX = (east - bounds.southwest.longitude) / 360.0;
            double north = Projection.mercatorY(bounds.northeast.latitude);
            double south = Projection.mercatorY(bounds.southwest.latitude);
            double spanY = south - north;
            double fitX = spanX > 0 ? (width - 2.0 * padding) / (spanX * tile) : Double.POSITIVE_INFINITY;
            double fitY = spanY > 0 ? (height - 2.0 * padding) / (spanY * tile) : Double.POSITIVE_INFINITY;
            double scale = Math.min(fitX, fitY);
            float zoom = scale > 0 ? (float) (Math.log(scale) / Math.log(2)) : 0f;
            double centerLat = Projection.latitude((north + south) / 2);
            double centerLng = bounds.southwest.longitude + (east - bounds.southwest.longitude) / 2;
            return new CameraPosition(new LatLng(centerLat, centerLng), zoom);
        });
    }
}
