// Stand-in for com.google.android.gms.location.GeofencingEvent of Google Play services (not on
// this machine): reads back what GeofencingClient put in the intent it sent.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    private final int errorCode;
    private final int transition;
    private final List<Geofence> triggeringGeofences;
    private final Location triggeringLocation;

    private GeofencingEvent(int errorCode, int transition, List<Geofence> triggeringGeofences, Location triggeringLocation) {
        this.errorCode = errorCode;
        this.transition = transition;
        this.triggeringGeofences = triggeringGeofences;
        this.triggeringLocation = triggeringLocation;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        if (intent == null) return null;
        int errorCode = intent.getIntExtra(GeofencingClient.EXTRA_ERROR_CODE, -1);
        int transition = intent.getIntExtra(GeofencingClient.EXTRA_TRANSITION, -1);
        List<Geofence> geofences = null;
        String[] ids = intent.getStringArrayExtra(GeofencingClient.EXTRA_GEOFENCE_IDS);
        double[] regions = intent.getDoubleArrayExtra(GeofencingClient.EXTRA_GEOFENCE_REGIONS);
        if (ids != null && regions != null && regions.length == ids.length * 3) {
            geofences = new ArrayList<>();
            for (int i = 0; i < ids.length; i++) {
                geofences.add(new CircularGeofence(ids[i], regions[3 * i], regions[3 * i + 1],
                        (float) regions[3 * i + 2], Geofence.NEVER_EXPIRE, transition));
            }
        }
        Location location = intent.getParcelableExtra(GeofencingClient.EXTRA_TRIGGERING_LOCATION);
        return new GeofencingEvent(errorCode, transition, geofences, location);
    }

    public boolean hasError() {
        return errorCode != -1;
    }

    public int getErrorCode() {
        return errorCode;
    }

    public int getGeofenceTransition() {
        return transition;
    }

    public List<Geofence> getTriggeringGeofences() {
        return triggeringGeofences;
    }

    public Location getTriggeringLocation() {
        return triggeringLocation;
    }
}
