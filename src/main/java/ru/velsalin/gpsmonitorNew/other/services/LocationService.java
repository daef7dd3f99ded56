package ru.velsalin.gpsmonitorNew.other.services;

import android.Manifest;
import android.app.Notification;
import android.app.Service;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.graphics.Bitmap;
import android.graphics.BitmapFactory;
import android.location.Criteria;
import android.location.Location;
import android.location.LocationManager;
import android.os.Build;
import android.os.HandlerThread;
import android.os.IBinder;
import android.support.annotation.Nullable;
import android.support.v4.app.ActivityCompat;
import android.support.v4.app.NotificationCompat;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationServices;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.NotificationChannelType;
import ru.velsalin.gpsmonitorNew.other.callbacks.MyLocationCallback;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationSettings;

/**
 * Сервис постоянного слежения за местоположением с настройками из TrayPrefs: механизм (Fused или
 * LocationManager), провайдер, период (periodI, минуты), минимальное смещение (periodM, метры).
 * Сторож CheckUpdatingLocationJob проверяет его раз в periodW минут. Каждый старт применяет
 * настройки заново.
 */
public class LocationService extends Service {

    private MyLocationCallback locationCallback;
    private HandlerThread handlerThread;

    public static void start(Context context) {
        Intent starter = new Intent(context, LocationService.class);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(starter);
        } else {
            context.startService(starter);
        }
    }

    public static void stop(Context context) {
        context.stopService(new Intent(context, LocationService.class));
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MyLog.i(getLogTag(), "onCreate()");

        App.getComponent().inject(LocationService.this);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, NotificationChannelType.SERVICE.getId());

        notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(icon)
                .setContentTitle(getString(R.string.bg_receiving_location_title))
                .setContentText(getString(R.string.bg_receiving_location_text))
                .setWhen(System.currentTimeMillis());

        Notification notification = notificationBuilder.build();
        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        startForeground(Const.BG_RECEIVING_LOCATION_NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Context context = getBaseContext();
        LocationSettings settings = TrayPrefs.getLocationSettings(context);

        MyLog.i(getLogTag(), "onStartCommand(): " + settings.getMechanism() + ", " + settings.getProvider()
                + ", " + settings.getPeriodI() + " min, " + settings.getPeriodM() + " m");

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                != PackageManager.PERMISSION_GRANTED) {
            MyLog.e(getLogTag(), "no location permission");
            stopSelf();
            return START_NOT_STICKY;
        }

        cancelUpdates();

        locationCallback = new MyLocationCallback(context, MyLocationCallback.LocationRequestType.MONITOR);
        if (handlerThread == null) {
            handlerThread = new HandlerThread(Const.HANDLE_LOCATION_UPDATES_THREAD_NAME);
            handlerThread.start();
        }

        if (settings.getMechanism() == LocationMechanism.FUSED) {
            startFusedMechanism(context, settings);
        } else {
            startStandardMechanism(context, settings);
        }

        return START_STICKY;
    }

    @SuppressWarnings("MissingPermission")
    private void startFusedMechanism(Context context, LocationSettings settings) {
        LocationRequest locationRequest = new LocationRequest();
        switch (settings.getProvider()) {
            case NETWORK:
                locationRequest.setPriority(LocationRequest.PRIORITY_BALANCED_POWER_ACCURACY);
                break;
            case PASSIVE:
                locationRequest.setPriority(LocationRequest.PRIORITY_NO_POWER);
                break;
            default:
                locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        }
        locationRequest.setInterval(settings.getPeriodI() * 60_000L);
        locationRequest.setFastestInterval(settings.getPeriodI() * 60_000L);
        locationRequest.setSmallestDisplacement(settings.getPeriodM());

        // If Play services cancel the request, tracking goes on through LocationManager.
        Location lastKnown = TrayPrefs.getLastKnownLocation(context);
        double latitude = lastKnown != null ? lastKnown.getLatitude() : 0;
        double longitude = lastKnown != null ? lastKnown.getLongitude() : 0;

        FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(context);
        locationProviderClient.requestLocationUpdates(locationRequest, locationCallback, handlerThread.getLooper())
                .addOnCanceledListener(new LocationServiceCanceledListener(this, context, latitude, longitude));
    }

    @SuppressWarnings("MissingPermission")
    private void startStandardMechanism(Context context, LocationSettings settings) {
        LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
        if (locationManager == null) {
            MyLog.e(getLogTag(), "locationManager is null");
            return;
        }

        String provider;
        if (settings.getProvider() == LocationProvider.GPS) {
            provider = LocationManager.GPS_PROVIDER;
        } else if (settings.getProvider() == LocationProvider.NETWORK) {
            provider = LocationManager.NETWORK_PROVIDER;
        } else if (settings.getProvider() == LocationProvider.PASSIVE) {
            provider = LocationManager.PASSIVE_PROVIDER;
        } else {
            Criteria criteria = new Criteria();
            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setCostAllowed(false);
            provider = locationManager.getBestProvider(criteria, true);
            if (provider == null) {
                provider = LocationManager.GPS_PROVIDER;
            }
        }

        locationManager.requestLocationUpdates(provider, settings.getPeriodI() * 60_000L, settings.getPeriodM(),
                locationCallback, handlerThread.getLooper());
    }

    /**
     * The fused request was canceled: tracking goes on through LocationManager. The last known
     * position is only logged.
     */
    public void onFusedUpdatesCanceled(Context context, double latitude, double longitude) {
        MyLog.e(getLogTag(), "fused updates canceled; last known " + latitude + ", " + longitude);
        if (locationCallback != null) {
            startStandardMechanism(context, TrayPrefs.getLocationSettings(context));
        }
    }

    private void cancelUpdates() {
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient(this).removeLocationUpdates(locationCallback);
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager != null) {
                locationManager.removeUpdates(locationCallback);
            }
            locationCallback = null;
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        MyLog.i(getLogTag(), "onDestroy()");
        cancelUpdates();
        if (handlerThread != null) {
            handlerThread.quitSafely();
            handlerThread = null;
        }
        stopForeground(true);
        super.onDestroy();
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
