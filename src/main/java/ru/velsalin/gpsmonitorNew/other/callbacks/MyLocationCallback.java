/*
 * Receives location fixes both as a Play services LocationCallback and as a framework
 * LocationListener, and sends every fix through handleLocation. There a fix is filtered by request
 * type and stored as a LocalLocation marked for sending, together with the current network info.
 * It is then recorded in TrayPrefs as the last known location and the last location to send, and
 * handed to LocationsSender. An EMERGENCY callback also stops EmergencyLocationService once it has
 * stored its first fix.
 */
package ru.velsalin.gpsmonitorNew.other.callbacks;

import android.content.Context;
import android.location.Location;
import android.location.LocationListener;
import android.support.annotation.NonNull;

import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationResult;
import com.google.gson.Gson;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationsSender;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.helpers.NetInfoHelper;
import ru.velsalin.gpsmonitorNew.other.services.EmergencyLocationService;
import ru.velsalin.gpsmonitorNew.presenter.vo.NetInfo;

/**
 * Приём местоположений от FusedLocationProviderClient и от LocationManager: каждое принятое
 * сохраняется как LocalLocation и отправляется на сервер.
 */
public class MyLocationCallback extends LocationCallback implements LocationListener {

    public enum LocationRequestType {
        /**
         * Слежение LocationService
         */
        MONITOR,
        /**
         * Одно местоположение по пушу «send GPS»
         */
        EMERGENCY
    }

    private final Context context;
    private final LocationRequestType type;

    public MyLocationCallback(Context context, LocationRequestType type) {
        this.context = context;
        this.type = type;
    }

    @Override
    public void onLocationResult(LocationResult locationResult) {
        // A null result is ignored; otherwise the result's fixes are handled one by one in their
        // order.
        if (locationResult == null) {
            return;
        }
        for (Location location : locationResult.getLocations()) {
            handleLocation(location);
        }
    }

    @Override
    public void onLocationChanged(@NonNull Location location) {
        handleLocation(location);
    }

    /**
     * Synchronized because both mechanisms can deliver fixes to the same instance. The emergency
     * check and the later TrayPrefs write must not interleave, or two fixes could both see no
     * pending location and both be stored.
     */
    private synchronized void handleLocation(Location location) {
        MyLog.i(getLogTag(), type + ": " + location.getLatitude() + ", " + location.getLongitude()
                + " (" + location.getAccuracy() + ")");
        // The fix is kept with its own time; one without a time gets the time it came.
        if (location.getTime() <= 0) {
            location.setTime(System.currentTimeMillis());
        }

        if (type == LocationRequestType.EMERGENCY) {
            // The push handler cleared the last location to send, so the first fix of either
            // mechanism answers it and the later ones are dropped.
            if (TrayPrefs.getLastLocationToSend(context) != null) {
                return;
            }
        } else {
            // A monitor fix less accurate than the configured value is dropped, for example an
            // accuracy of 80 against a setting of 50. A fix that reports no accuracy is kept.
            int accuracy = TrayPrefs.getLocationSettings(context).getAccuracy();
            if (location.hasAccuracy() && location.getAccuracy() > accuracy) {
                MyLog.i(getLogTag(), "accuracy worse than " + accuracy + ", skipped");
                return;
            }
        }

        // Network info is stored as JSON only when NetInfoHelper returns non-empty info; otherwise
        // the saved row's net info stays null.
        String netJson = null;
        NetInfo netInfo = NetInfoHelper.getCurrentInfo(context);
        if (!netInfo.isEmpty()) {
            netJson = new Gson().toJson(netInfo);
        }

        LocalLocation locationToSave = new LocalLocation();
        locationToSave.setLatitude(location.getLatitude());
        locationToSave.setLongitude(location.getLongitude());
        locationToSave.setAccuracy(location.getAccuracy());
        locationToSave.setTime(location.getTime());
        locationToSave.setNeedToSend(1);
        locationToSave.setNetInfo(netJson);
        locationToSave.save();

        TrayPrefs.setLastKnownLocation(context, location);
        TrayPrefs.setLastLocationToSend(context, location);
        // The boolean argument is true only for EMERGENCY callbacks.
        LocationsSender.getInstance().sendLocationList(context, type == LocationRequestType.EMERGENCY);

        if (type == LocationRequestType.EMERGENCY) {
            EmergencyLocationService.stop(context);
        }
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
