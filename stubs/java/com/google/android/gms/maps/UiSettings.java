// Stand-in for com.google.android.gms.maps.UiSettings of the Google Maps API in Google Play services
// (not on this machine): the stand-in map draws no buttons, so the setting is not kept.
package com.google.android.gms.maps;

public final class UiSettings {
    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
    }
}
