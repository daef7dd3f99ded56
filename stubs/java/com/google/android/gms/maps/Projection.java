// Stand-in for com.google.android.gms.maps.Projection of the Google Maps API in Google Play
// services (not on this machine): converts between the map view's pixels and lat/lng with the Web
// Mercator projection of a camera position, 256 dp tiles as the real map uses.
package com.google.android.gms.maps;

import android.graphics.Point;

import com.google.android.gms.maps.model.CameraPosition;
import com.google.android.gms.maps.model.LatLng;
import com.google.android.gms.maps.model.LatLngBounds;
import com.google.android.gms.maps.model.VisibleRegion;

public final class Projection {
    static final double TILE_DP = 256.0;

    private final double worldSize;
    private final double centerX;
    private final double centerY;
    private final int width;
    private final int height;

    Projection(CameraPosition camera, int width, int height, float density) {
        this.worldSize = TILE_DP * density * Math.pow(2, camera.zoom);
        this.centerX = (camera.target.longitude + 180.0) / 360.0 * worldSize;
        this.centerY = mercatorY(camera.target.latitude) * worldSize;
        this.width = width;
        this.height = height;
    }

    /** 0 at the north edge of the world to 1 at the south edge. */
    static double mercatorY(double latitude) {
        double sin = Math.max(-0.9999, Math.min(0.9999, Math.sin(Math.toRadians(latitude))));
        return 0.5 - Math.log((1 + sin) / (1 - sin)) / (4 * Math.PI);
    }

    static double latitude(double mercatorY) {
        return 90.0 - 360.0 * Math.atan(Math.exp((mercatorY - 0.5) * 2 * Math.PI)) / Math.PI;
    }

    public LatLng fromScreenLocation(Point point) {
        double x = centerX + point.x - width / 2.0;
        double y = Math.max(0, Math.min(worldSize, centerY + point.y - height / 2.0));
        return new LatLng(latitude(y / worldSize), x / worldSize * 360.0 - 180.0);
    }

    public Point toScreenLocation(LatLng location) {
        double dx = (location.longitude + 180.0) / 360.0 * worldSize - centerX;
        // The nearer copy of the world.
        if (dx > worldSize / 2) dx -= worldSize;
        if (dx < -worldSize / 2) dx += worldSize;
        double dy = mercatorY(location.latitude) * worldSize - centerY;
        return new Point((int) Math.round(width / 2.0 + dx), (int) Math.round(height / 2.0 + dy));
    }

    public VisibleRegion getVisibleRegion() {
        LatLng northWest = fromScreenLocation(new Point(0, 0));
        LatLng southEast = fromScreenLocation(new Point(width, height));
        double west = northWest.longitude;
        double east = southEast.longitude;
        if (width >= worldSize) {
            west = -180.0;
            east = 179.999999;
        }
        return new VisibleRegion(new LatLngBounds(new LatLng(southEast.latitude, west), new LatLng(northWest.latitude, east)));
    }
}
