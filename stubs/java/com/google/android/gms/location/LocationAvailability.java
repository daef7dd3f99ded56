// Stand-in for com.google.android.gms.location.LocationAvailability of Google Play services (not
// on this machine): whether any location provider of the device can give fixes.
package com.google.android.gms.location;

public final class LocationAvailability {
    private final boolean available;

    LocationAvailability(boolean available) {
        this.available = available;
    }

    public boolean isLocationAvailable() {
        return available;
    }

    @Override
    public String toString() {
        return available ? "a provider is on" : "no provider is on";
    }
}
