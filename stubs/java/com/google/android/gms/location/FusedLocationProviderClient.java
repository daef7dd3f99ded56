// Stand-in for com.google.android.gms.location.FusedLocationProviderClient of Google Play services
// (not on this machine): fixes come from the device's enabled LocationManager providers.
package com.google.android.gms.location;

import android.annotation.SuppressLint;
import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Looper;

import com.google.android.gms.tasks.Task;
import com.google.android.gms.tasks.Tasks;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.Map;
import java.util.HashMap;

@SuppressLint("MissingPermission")
public class FusedLocationProviderClient {
    /** Requests of the process by callback, so a new client can remove what another one added. */
    private static final Map<LocationCallback, Registration> registrations =
            Collections.synchronizedMap(new HashMap<>());

    private final Context context;

    FusedLocationProviderClient(Context context) {
        this.context = context.getApplicationContext() != null ? context.getApplicationContext() : context;
    }

    private LocationManager manager() {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    /** The newest last known fix of the enabled providers, or null. */
    public Task<Location> getLastLocation() {
        LocationManager manager = manager();
        Location best = null;
        if (manager != null) {
            for (String provider : manager.getProviders(true)) {
                Location location = manager.getLastKnownLocation(provider);
                if (location != null && (best == null || location.getTime() > best.getTime())) {
                    best = location;
                }
            }
        }
        return Tasks.forResult(best == null ? null : new Location(best));
    }

    /**
     * Listens on the enabled providers the priority allows (GPS and network for high accuracy,
     * network for the others, the passive provider for no power) on the looper given, or the
     * calling thread's, or the main one. A callback replaces its earlier request. The callback is
     * told first whether any of them is enabled; after numUpdates fixes the request ends.
     */
    public Task<Void> requestLocationUpdates(LocationRequest request, LocationCallback callback, Looper looper) {
        removeLocationUpdates(callback);
        if (looper == null) looper = Looper.myLooper() != null ? Looper.myLooper() : Looper.getMainLooper();
        LocationManager manager = manager();
        if (manager == null) {
            new android.os.Handler(looper).post(() -> callback.onLocationAvailability(new LocationAvailability(false)));
            return Tasks.forResult(null);
        }

        List<String> wanted = new ArrayList<>();
        switch (request.getPriority()) {
            case LocationRequest.PRIORITY_HIGH_ACCURACY:
                wanted.add(LocationManager.GPS_PROVIDER);
                wanted.add(LocationManager.NETWORK_PROVIDER);
                break;
            case LocationRequest.PRIORITY_NO_POWER:
                wanted.add(LocationManager.PASSIVE_PROVIDER);
                break;
            default:
                wanted.add(LocationManager.NETWORK_PROVIDER);
        }
        List<String> enabled = manager.getProviders(true);
        wanted.retainAll(enabled);
        // Balanced falls back on GPS where the network provider is off.
        if (wanted.isEmpty() && request.getPriority() != LocationRequest.PRIORITY_NO_POWER
                && enabled.contains(LocationManager.GPS_PROVIDER)) {
            wanted.add(LocationManager.GPS_PROVIDER);
        }

        Registration registration = new Registration(manager, callback, request.getNumUpdates());
        registrations.put(callback, registration);
        boolean available = !wanted.isEmpty();
        new android.os.Handler(looper).post(() -> {
            if (registration.active) callback.onLocationAvailability(new LocationAvailability(available));
        });
        for (String provider : wanted) {
            manager.requestLocationUpdates(provider, request.getInterval(), request.getSmallestDisplacement(), registration, looper);
        }
        return Tasks.forResult(null);
    }

    public Task<Void> removeLocationUpdates(LocationCallback callback) {
        Registration registration = registrations.remove(callback);
        if (registration != null) registration.stop();
        return Tasks.forResult(null);
    }

    private static final class Registration implements LocationListener {
        private final LocationManager manager;
        private final LocationCallback callback;
        private int updatesLeft;
        private boolean active = true;

        Registration(LocationManager manager, LocationCallback callback, int numUpdates) {
            this.manager = manager;
            this.callback = callback;
            this.updatesLeft = numUpdates;
        }

        void stop() {
            active = false;
            manager.removeUpdates(this);
        }

        @Override
        public void onLocationChanged(Location location) {
            if (!active) return;
            if (--updatesLeft <= 0) {
                registrations.remove(callback);
                stop();
            }
            callback.onLocationResult(LocationResult.create(Collections.singletonList(new Location(location))));
        }

        @Override
        public void onStatusChanged(String provider, int status, Bundle extras) {
        }

        @Override
        public void onProviderEnabled(String provider) {
        }

        @Override
        public void onProviderDisabled(String provider) {
        }
    }
}
