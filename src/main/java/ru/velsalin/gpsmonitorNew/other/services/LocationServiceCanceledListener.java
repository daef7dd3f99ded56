/*
 * Turns a Play services task cancellation into a call to LocationService.onFusedUpdatesCanceled.
 * The context and coordinates are captured at construction and passed along unchanged when the
 * cancellation fires.
 */
package ru.velsalin.gpsmonitorNew.other.services;

import android.content.Context;

import com.google.android.gms.tasks.OnCanceledListener;

public final class LocationServiceCanceledListener implements OnCanceledListener {
    private final LocationService service;
    private final Context context;
    private final double latitude;
    private final double longitude;

    public LocationServiceCanceledListener(LocationService service, Context context, double latitude, double longitude) {
        this.service = service;
        this.context = context;
        this.latitude = latitude;
        this.longitude = longitude;
    }

    @Override
    public final void onCanceled() {
        this.service.onFusedUpdatesCanceled(this.context, this.latitude, this.longitude);
    }
}
