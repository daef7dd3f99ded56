// Stand-in for com.google.android.gms.location.GeofencingClient of Google Play services (not on
// this machine): watches every fix the device's LocationManager reports (through the passive
// provider) and sends a geofence's PendingIntent, with the transition, the geofences' ids and the
// fix in its extras (read back by GeofencingEvent.fromIntent), when a fix enters or leaves it.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.app.PendingIntent;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.Status;
import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

@SuppressLint("MissingPermission")
public class GeofencingClient {
    // The extras of the intent sent on a crossing, read back by GeofencingEvent.
    static final String CROSSED_TRANSITION = "stand-in geofence transition";
    static final String CROSSED_IDS = "stand-in geofence ids";
    static final String CROSSED_AT = "stand-in geofence fix";
    private static final int MAX_GEOFENCES = 100;

    /** The geofences of the running app (a new app, as in a new test, starts with none). */
    private static Monitor monitor;

    private final Context context;

    GeofencingClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private static synchronized Monitor monitor(Context app) {
        // A different application context, as in a new test, drops every geofence held so far;
        // Play services keeps an app's geofences across process restarts until they are removed or
        // the device reboots.
        if (monitor == null || monitor.app != app) {
            if (monitor != null) monitor.stop();
            monitor = new Monitor(app);
        }
        return monitor;
    }

    /**
     * Fails with GEOFENCE_NOT_AVAILABLE while location is off (neither GPS nor network enabled),
     * as the real service does. A geofence with the id of one already added replaces it.
     */
    public Task<Void> addGeofences(GeofencingRequest request, PendingIntent pendingIntent) {
        LocationManager manager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (manager == null || !(manager.isProviderEnabled(LocationManager.GPS_PROVIDER)
                || manager.isProviderEnabled(LocationManager.NETWORK_PROVIDER))) {
            return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_NOT_AVAILABLE)));
        }
        Monitor m = monitor(context);
        synchronized (m) {
            int added = 0;
            for (Geofence geofence : request.getGeofences()) {
                if (!m.watched.containsKey(geofence.getRequestId())) added++;
            }
            if (m.watched.size() + added > MAX_GEOFENCES) {
                return Tasks.forException(new ApiException(new Status(GeofenceStatusCodes.GEOFENCE_TOO_MANY_GEOFENCES)));
            }
            for (Geofence geofence : request.getGeofences()) {
                m.watched.put(geofence.getRequestId(), new Watched((CircularGeofence) geofence, pendingIntent,
                        request.getInitialTrigger()));
            }
            m.start(manager);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeGeofences(PendingIntent pendingIntent) {
        Monitor m = monitor(context);
        synchronized (m) {
            m.watched.values().removeIf(w -> w.pendingIntent.equals(pendingIntent));
        }
        return Tasks.forResult(null);
    }

    private static final class Watched {
        final CircularGeofence geofence;
        final PendingIntent pendingIntent;
        final int initialTrigger;
        /** null until the first fix after adding. */
        Boolean inside;

        Watched(CircularGeofence geofence, PendingIntent pendingIntent, int initialTrigger) {
            this.geofence = geofence;
            this.pendingIntent = pendingIntent;
            this.initialTrigger = initialTrigger;
        }
    }

    private static final class Monitor implements LocationListener {
        final Context app;
        final Map<String, Watched> watched = new LinkedHashMap<>();
        private LocationManager manager;

        Monitor(Context app) {
            this.app = app;
        }

        void start(LocationManager manager) {
            if (this.manager != null) return;
            this.manager = manager;
            // Crossings are seen only in locations that some other request makes the device
            // produce; Play services requests locations itself while geofences are registered.
            manager.requestLocationUpdates(LocationManager.PASSIVE_PROVIDER, 0L, 0f, this, Looper.getMainLooper());
        }

        void stop() {
            if (manager != null) manager.removeUpdates(this);
            manager = null;
        }

        @Override
        public void onLocationChanged(Location location) {
            // Geofences that change state, grouped by the intent to send and the transition.
            Map<PendingIntent, Map<Integer, List<CircularGeofence>>> fired = new LinkedHashMap<>();
            synchronized (this) {
                for (Watched w : watched.values()) {
                    CircularGeofence g = w.geofence;
                    boolean inside = g.contains(location);
                    // Only enter and exit are worked out here; the dwell transition, which Play
                    // services reports after the loitering delay, never occurs.
                    int transition = 0;
                    if (w.inside == null) {
                        if (inside && (w.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_ENTER) != 0) {
                            transition = Geofence.GEOFENCE_TRANSITION_ENTER;
                        } else if (!inside && (w.initialTrigger & GeofencingRequest.INITIAL_TRIGGER_EXIT) != 0) {
                            transition = Geofence.GEOFENCE_TRANSITION_EXIT;
                        }
                    } else if (inside != w.inside) {
                        transition = inside ? Geofence.GEOFENCE_TRANSITION_ENTER : Geofence.GEOFENCE_TRANSITION_EXIT;
                    }
                    w.inside = inside;
                    if (transition != 0 && (g.transitionTypes & transition) != 0) {
                        fired.computeIfAbsent(w.pendingIntent, k -> new LinkedHashMap<>())
                                .computeIfAbsent(transition, k -> new ArrayList<>()).add(g);
                    }
                }
            }
            for (Map.Entry<PendingIntent, Map<Integer, List<CircularGeofence>>> e : fired.entrySet()) {
                for (Map.Entry<Integer, List<CircularGeofence>> t : e.getValue().entrySet()) {
                    send(e.getKey(), t.getKey(), t.getValue(), location);
                }
            }
        }

        private void send(PendingIntent pendingIntent, int transition, List<CircularGeofence> geofences, Location location) {
            String[] ids = new String[geofences.size()];
            for (int i = 0; i < ids.length; i++) ids[i] = geofences.get(i).requestId;
            Intent fillIn = new Intent();
            // These extra keys are read only by this stub's GeofencingEvent, not by the one in
            // Play services.
            fillIn.putExtra(CROSSED_TRANSITION, transition);
            fillIn.putExtra(CROSSED_IDS, ids);
            fillIn.putExtra(CROSSED_AT, new Location(location));
            try {
                pendingIntent.send(app, 0, fillIn);
            } catch (PendingIntent.CanceledException e) {
                synchronized (this) {
                    watched.values().removeIf(w -> w.pendingIntent.equals(pendingIntent));
                }
            }
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        /**
         * Turning location off later leaves the geofences in place and sends nothing, whereas Play
         * services then removes them and reports GEOFENCE_NOT_AVAILABLE.
         */
        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
