// Stand-in for com.google.android.gms.location.GeofencingEvent of Google Play services (not on
// this machine): reads back what GeofencingClient put in the intent it sent. That client sends no
// errors, so an event never has one.
package com.google.android.gms.location;

import android.content.Intent;
import android.location.Location;

import java.util.ArrayList;
import java.util.List;

public class GeofencingEvent {
    private final Intent intent;

    private GeofencingEvent(Intent intent) {
        this.intent = intent;
    }

    public static GeofencingEvent fromIntent(Intent intent) {
        return intent == null ? null : new GeofencingEvent(intent);
    }

    public boolean hasError() {
        return false;
    }

    public int getErrorCode() {
        return GeofenceStatusCodes.SUCCESS;
    }

    public int getGeofenceTransition() {
        return intent.getIntExtra(GeofencingClient.CROSSED_TRANSITION, 0);
    }

    /** The crossed geofences by their ids, or null. */
    public List<Geofence> getTriggeringGeofences() {
        String[] ids = intent.getStringArrayExtra(GeofencingClient.CROSSED_IDS);
        if (ids == null) return null;
        List<Geofence> geofences = new ArrayList<>();
        for (String id : ids) geofences.add(() -> id);
        return geofences;
    }

    public Location getTriggeringLocation() {
        return intent.getParcelableExtra(GeofencingClient.CROSSED_AT);
    }
}
