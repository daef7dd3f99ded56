package ru.velsalin.gpsmonitorNew.other.jobs;

import android.Manifest;
import android.app.PendingIntent;
import android.app.job.JobParameters;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.os.Build;
import android.support.v4.app.ActivityCompat;

import com.google.android.gms.location.Geofence;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.GeofencingRequest;
import com.google.android.gms.location.LocationServices;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.dto.GeoLocationD;
import ru.velsalin.gpsmonitorNew.model.dto.PlaceD;
import ru.velsalin.gpsmonitorNew.model.dto.TrackingPlaceD;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.services.FenceTransitionsService;

/**
 * Загрузка моих отслеживаемых мест с сервера и регистрация их геозонами. Пересечение геозоны
 * запускает FenceTransitionsService.
 */
public class UpdateFencesJob extends JobService {

    @Inject
    Context context;
    @Inject
    IModel model;

    @Override
    public void onCreate() {
        super.onCreate();
        App.getComponent().inject(this);
    }

    @Override
    public boolean onStartJob(JobParameters params) {
        new Thread(() -> {
            updateFences();
            jobFinished(params, false);
        }).start();
        return true;
    }

    @SuppressWarnings("MissingPermission")
    private void updateFences() {
        List<TrackingPlaceD> trackingPlaceList;
        try {
            trackingPlaceList = model.getMyTrackingPlaces(DeviceId.get());
        } catch (Exception e) {
            MyLog.e(getLogTag(), "getMyTrackingPlaces: " + e.getMessage());
            return;
        }

        List<Geofence> geofenceList = new ArrayList<>();
        if (trackingPlaceList != null) {
            for (TrackingPlaceD trackingPlaceD : trackingPlaceList) {
                Geofence geofence = toGeofence(trackingPlaceD);
                if (geofence != null) {
                    geofenceList.add(geofence);
                }
            }
        }
        MyLog.i(getLogTag(), "fences: " + geofenceList.size());

        GeofencingClient geofencingClient = LocationServices.getGeofencingClient(context);
        PendingIntent pendingIntent = getPendingIntent();
        geofencingClient.removeGeofences(pendingIntent);

        if (geofenceList.isEmpty() || ActivityCompat.checkSelfPermission(context,
                Manifest.permission.ACCESS_FINE_LOCATION) != PackageManager.PERMISSION_GRANTED) {
            return;
        }

        GeofencingRequest geofencingRequest = new GeofencingRequest.Builder()
                .setInitialTrigger(GeofencingRequest.INITIAL_TRIGGER_ENTER)
                .addGeofences(geofenceList)
                .build();
        geofencingClient.addGeofences(geofencingRequest, pendingIntent);
    }

    /**
     * A point place is its circle; a polygon is covered by the circle around its centre.
     */
    private Geofence toGeofence(TrackingPlaceD trackingPlaceD) {
        PlaceD place = trackingPlaceD.getPlace();
        if (place == null) {
            return null;
        }

        double latitude;
        double longitude;
        double radius;
        if (place.getPointX() != null && place.getPointY() != null && place.getRadius() != null) {
            latitude = place.getPointX();
            longitude = place.getPointY();
            radius = place.getRadius();
        } else if (place.getFencePoints() != null && !place.getFencePoints().isEmpty()) {
            latitude = 0;
            longitude = 0;
            for (GeoLocationD point : place.getFencePoints()) {
                latitude += point.getLatitude();
                longitude += point.getLongitude();
            }
            latitude /= place.getFencePoints().size();
            longitude /= place.getFencePoints().size();
            radius = 0;
            float[] distance = new float[1];
            for (GeoLocationD point : place.getFencePoints()) {
                Location.distanceBetween(latitude, longitude, point.getLatitude(), point.getLongitude(), distance);
                radius = Math.max(radius, distance[0]);
            }
        } else {
            return null;
        }

        return new Geofence.Builder()
                .setRequestId(String.valueOf(trackingPlaceD.getId()))
                .setCircularRegion(latitude, longitude, (float) radius)
                .setExpirationDuration(Geofence.NEVER_EXPIRE)
                .setTransitionTypes(Geofence.GEOFENCE_TRANSITION_ENTER | Geofence.GEOFENCE_TRANSITION_EXIT)
                .build();
    }

    private PendingIntent getPendingIntent() {
        Intent intent = new Intent(context, FenceTransitionsService.class);
        // The geofencing client fills the intent with the event, so it must stay mutable.
        int flags = PendingIntent.FLAG_UPDATE_CURRENT;
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.S) {
            flags |= PendingIntent.FLAG_MUTABLE;
        }
        // FenceTransitionsService goes foreground at once, so it may be started from the background.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            return PendingIntent.getForegroundService(context, 0, intent, flags);
        }
        return PendingIntent.getService(context, 0, intent, flags);
    }

    @Override
    public boolean onStopJob(JobParameters params) {
        return true;
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
