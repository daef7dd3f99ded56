// Stand-in for com.google.android.gms.maps.UiSettings of the Google Maps API in Google Play services
// (not on this machine): the stand-in map draws no buttons, so this only keeps the setting.
package com.google.android.gms.maps;

public final class UiSettings {
    private boolean myLocationButtonEnabled;

    UiSettings() {
    }

    public void setMyLocationButtonEnabled(boolean enabled) {
        this.myLocationButtonEnabled = enabled;
    }

    public boolean isMyLocationButtonEnabled() {
        return myLocationButtonEnabled;
    }
}
