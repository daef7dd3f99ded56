/*
 * Thin wrapper over Android's LocationManager that pins both operations to the network provider.
 * Callers either read a cached fix or ask for one fresh fix via a listener.
 */
package ru.velsalin.gpsmonitorNew.location;

import android.location.Location;
import android.location.LocationListener;
import android.location.LocationManager;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

public class LocationHelper {
    private LocationManager locationManager;

    public LocationHelper(LocationManager locationManager) {
        this.locationManager = locationManager;
    }

    @Nullable
    public Location getLastKnownLocation() throws SecurityException {
        // Returns null when the network provider has no cached fix. Throws SecurityException if
        // location permission is missing.
        return locationManager.getLastKnownLocation(LocationManager.NETWORK_PROVIDER);
    }

    public void requestSingleUpdate(LocationListener locationListener) throws SecurityException {
        MyLog.i(getLogTag(), "Request single update");
        // Passing a null Looper delivers the callback on the calling thread's Looper, so that
        // thread must have one.
        locationManager.requestSingleUpdate(LocationManager.NETWORK_PROVIDER, locationListener, null);
    }

    private String getLogTag() {
        // Uses the runtime class, so subclasses log under their own name.
        return getClass().getSimpleName();
    }

}
