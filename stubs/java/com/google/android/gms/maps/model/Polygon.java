// Stand-in for com.google.android.gms.maps.model.Polygon of the Google Maps API in Google Play
// services (not on this machine): a polygon the stand-in GoogleMap keeps.
package com.google.android.gms.maps.model;

import java.util.ArrayList;
import java.util.Collection;
import java.util.List;

public final class Polygon {
    private final Collection<Polygon> owner;
    private final PolygonOptions options;
    private final List<LatLng> points;

    /** Made by GoogleMap.addPolygon; remove() takes it out of owner. */
    public Polygon(PolygonOptions options, Collection<Polygon> owner) {
        this.options = options;
        this.owner = owner;
        this.points = new ArrayList<>(options.getPoints());
    }

    /** A copy of the outline, as the real API returns. */
    public List<LatLng> getPoints() {
        return new ArrayList<>(points);
    }

    public int getFillColor() {
        return options.getFillColor();
    }

    public int getStrokeColor() {
        return options.getStrokeColor();
    }

    public float getStrokeWidth() {
        return options.getStrokeWidth();
    }

    public void remove() {
        owner.remove(this);
    }
}
