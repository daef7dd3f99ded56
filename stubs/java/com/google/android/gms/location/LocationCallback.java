// Stand-in for com.google.android.gms.location.LocationCallback of Google Play services (not on
// this machine): receives the fixes of a FusedLocationProviderClient request.
package com.google.android.gms.location;

public class LocationCallback {
    public void onLocationResult(LocationResult result) {
    }

    public void onLocationAvailability(LocationAvailability locationAvailability) {
    }
}
