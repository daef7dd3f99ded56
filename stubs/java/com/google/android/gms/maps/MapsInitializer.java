// Stand-in for com.google.android.gms.maps.MapsInitializer of the Google Maps API in Google Play
// services (not on this machine): the stand-in map needs no set-up, so this always succeeds.
package com.google.android.gms.maps;

import android.content.Context;

public final class MapsInitializer {
    private MapsInitializer() {
    }

    /** Returns ConnectionResult.SUCCESS (0). */
    public static synchronized int initialize(Context context) {
        return 0;
    }
}
