// Stand-in for com.google.android.gms.location.LocationSettingsResponse of Google Play services
// (not on this machine): the answer of a satisfied settings check.
package com.google.android.gms.location;

public class LocationSettingsResponse {
    LocationSettingsResponse() {
    }
}
