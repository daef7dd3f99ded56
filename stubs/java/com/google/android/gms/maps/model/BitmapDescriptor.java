// Stand-in for com.google.android.gms.maps.model.BitmapDescriptor of the Google Maps API in Google
// Play services (not on this machine): the image of a marker.
package com.google.android.gms.maps.model;

import android.graphics.Bitmap;

public final class BitmapDescriptor {
    private final Bitmap bitmap;

    BitmapDescriptor(Bitmap bitmap) {
        this.bitmap = bitmap;
    }

    /** null for the default marker. */
    Bitmap getBitmap() {
        return bitmap;
    }
}
