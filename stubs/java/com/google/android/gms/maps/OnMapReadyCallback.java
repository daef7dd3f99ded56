// Stand-in for com.google.android.gms.maps.OnMapReadyCallback of the Google Maps API in Google Play
// services (not on this machine).
package com.google.android.gms.maps;

public interface OnMapReadyCallback {
    void onMapReady(GoogleMap googleMap);
}
