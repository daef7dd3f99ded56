// Stand-in for com.google.android.gms.maps.model.Circle of the Google Maps API in Google Play
// services (not on this machine): a circle the stand-in GoogleMap keeps.
package com.google.android.gms.maps.model;

import java.util.Collection;

public final class Circle {
    private final Collection<Circle> owner;
    private final CircleOptions options;

    /** Made by GoogleMap.addCircle; remove() takes it out of owner. */
    public Circle(CircleOptions options, Collection<Circle> owner) {
        this.options = options;
        this.owner = owner;
    }

    public LatLng getCenter() {
        return options.getCenter();
    }

    public double getRadius() {
        return options.getRadius();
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
