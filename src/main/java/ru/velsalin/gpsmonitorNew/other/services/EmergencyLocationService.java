/*
 * Runs a foreground service that asks for an emergency location fix through two channels at once:
 * the Play services fused provider and the platform LocationManager. start and stop both send an
 * intent to the service, and stop adds the "stop" extra. onCreate posts the ongoing notification.
 * onStartCommand either stops the service or issues both requests and calls
 * BackgroundWorkHelper.setEmergencyCheckNetInfo. onDestroy removes the updates from both providers
 * and quits the handler thread. Both requests share one MyLocationCallback and one HandlerThread,
 * created by whichever mechanism runs first, so all results arrive on that thread's looper.
 */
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
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.SettingsClient;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.other.NotificationChannelType;
import ru.velsalin.gpsmonitorNew.other.callbacks.MyLocationCallback;
import ru.velsalin.gpsmonitorNew.other.helpers.BackgroundWorkHelper;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;

/**
 * Сервис емеренжесного(экренного, экстренного) получения локации
 *
 */

public class EmergencyLocationService extends Service {

    /**
     * Boolean extra read in onStartCommand; true turns a start intent into a stop request.
     */
    private static String STOP_EXTRA_KEY = "stop";
    /**
     * Created on first use and shared by both mechanisms. It is also the key used to unregister
     * from both providers in onDestroy, so it has to stay the same object.
     */
    private MyLocationCallback locationCallBack;
    /**
     * Thread whose looper receives the location callbacks; it is started at most once and quit in
     * onDestroy.
     */
    private HandlerThread handlerThread;

    public static void start(Context context) {
        Intent starter = new Intent(context, EmergencyLocationService.class);

        // From API 26 a start from the background has to use startForegroundService, and onCreate
        // meets that by calling startForeground.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(starter);
        }
        else {
            context.startService(starter);
        }
    }

    /**
     * Stopping works by starting the service with the stop extra rather than calling stopService,
     * so the request goes through onStartCommand. If the service was not running, onCreate still
     * posts the notification first.
     */
    public static void stop(Context context) {
        Intent starter = new Intent(context, EmergencyLocationService.class);
        starter.putExtra(STOP_EXTRA_KEY, true);

        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            context.startForegroundService(starter);
        }
        else {
            context.startService(starter);
        }
    }

    @Override
    public void onCreate() {
        super.onCreate();

        MyLog.i(getLogTag(), "onCreate()");

        App.getComponent().inject(EmergencyLocationService.this);

        Bitmap icon = BitmapFactory.decodeResource(getResources(), R.drawable.app_icon);
        NotificationCompat.Builder notificationBuilder = new NotificationCompat.Builder(
                this, NotificationChannelType.SERVICE.getId());

        notificationBuilder.setOngoing(true)
                .setSmallIcon(R.drawable.small_icon)
                .setLargeIcon(icon)
                .setContentTitle(getString(R.string.bg_receiving_emergency_location_title))
                .setContentText(getString(R.string.bg_receiving_emergency_location_text))
                .setWhen(System.currentTimeMillis());

        Notification notification = notificationBuilder.build();
        // FLAG_ONGOING_EVENT and FLAG_NO_CLEAR keep the user from dismissing the notification
        // while the service runs.
        notification.flags = notification.flags | Notification.FLAG_ONGOING_EVENT | Notification.FLAG_NO_CLEAR;
        // onCreate runs once per service instance, so the notification is up before the first
        // onStartCommand.
        startForeground(Const.BG_RECEIVING_EMERGENCY_LOCATION_NOTIFICATION_ID, notification);
    }

    @Override
    public int onStartCommand(Intent intent, int flags, int startId) {
        Context context = getBaseContext();

        // A null intent, as on a sticky restart by the system, skips the stop check and leads to a
        // new location request.
        if (intent != null) {
            if (intent.getBooleanExtra(STOP_EXTRA_KEY, false)) {
                MyLog.i(getLogTag(), "STOP signal");
                // Returns right after stopSelf so that no new requests are started; the cleanup
                // happens in onDestroy.
                stopSelf();
                return START_STICKY;
            }
        }

        MyLog.i(getLogTag(), "@@@@@@@@@@@@EMERGENCY  LOCATION@@@@@@@@@@@@");

        // Every start that is not a stop issues both requests again with the same callback and
        // thread, so whichever fix comes first reaches the same MyLocationCallback.
        startFusedMechanism(context);
        startStandartMechanism(context);
        BackgroundWorkHelper.setEmergencyCheckNetInfo(context);

        MyLog.i(getLogTag(), "@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@@");

        return START_STICKY;
    }

    /**
     * Запрос местоположения с помощью служб Google Play.
     * Использует FusedLocationProviderClient.
     *
     * @param context контекст
     */
    private int startFusedMechanism(Context context) {
        MyLog.i(getLogTag(), "startFusedMechanism()");

        // Requests are made only when both coarse and fine location are granted; otherwise the
        // method does nothing and returns.
        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

            LocationRequest locationRequest = new LocationRequest();
            // High accuracy combined with setNumUpdates(1) makes the fused request end on its own
            // after the first location.
            locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
            locationRequest.setNumUpdates(1);

            LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
            builder.addLocationRequest(locationRequest);
            LocationSettingsRequest locationSettingsRequest = builder.build();

            SettingsClient settingsClient = LocationServices.getSettingsClient(context);
            settingsClient.checkLocationSettings(locationSettingsRequest);

            FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(context);

            if (locationCallBack == null) {
                MyLog.i(getLogTag(), "locationCallBack is null, create it");
                locationCallBack = new MyLocationCallback(context,
                        MyLocationCallback.LocationRequestType.EMERGENCY);
            }

            if (handlerThread == null) {
                MyLog.i(getLogTag(), "handlerThread is null, create it");
                handlerThread = new HandlerThread("handle_location_updates");
                handlerThread.start();
            }

            // Passing the handler thread's looper delivers the callbacks on that thread instead of
            // the main thread.
            locationProviderClient.requestLocationUpdates(locationRequest,
                    locationCallBack, handlerThread.getLooper());
        }

        return START_STICKY;
    }

    /**
     * Самосоятельный запрос местоположения с помощью LocationManager
     *
     * @param context контекст
     */
    private int startStandartMechanism(Context context) {
        MyLog.i(getLogTag(), "startStandartMechanism()");

        if (ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_COARSE_LOCATION)
                == PackageManager.PERMISSION_GRANTED &&
                ActivityCompat.checkSelfPermission(context, Manifest.permission.ACCESS_FINE_LOCATION)
                        == PackageManager.PERMISSION_GRANTED) {

            LocationManager locationManager = (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
            // If the system service is missing, only the platform request is skipped; a fused
            // request already made stays active.
            if (locationManager == null) {
                MyLog.e(getLogTag(), "locationManager is null");
                return START_STICKY;
            }

            if (locationCallBack == null) {
                MyLog.i(getLogTag(), "locationCallBack is null, create it");
                locationCallBack = new MyLocationCallback(context,
                        MyLocationCallback.LocationRequestType.EMERGENCY);
            }

            if (handlerThread == null) {
                MyLog.i(getLogTag(), "handlerThread is null, create it");
                handlerThread = new HandlerThread("handle_location_updates");
                handlerThread.start();
            }

            // Asks for fine, high horizontal accuracy, with no altitude, bearing or speed and no
            // cost, and LocationManager picks the provider that fits.
            Criteria criteria = new Criteria();

            criteria.setAccuracy(Criteria.ACCURACY_FINE);
            criteria.setHorizontalAccuracy(Criteria.ACCURACY_HIGH);
            criteria.setAltitudeRequired(false);
            criteria.setBearingRequired(false);
            criteria.setSpeedRequired(false);
            criteria.setCostAllowed(false);

            // requestSingleUpdate delivers at most one fix. The same callback object serves as the
            // fused LocationCallback and as the platform LocationListener.
            locationManager.requestSingleUpdate(criteria, locationCallBack, handlerThread.getLooper());
        }

        return START_STICKY;
    }

    /**
     * Removal is attempted only if the callback was created, which means at least one request was
     * made with both permissions granted.
     */
    private void cancelFusedMechanism() {
        MyLog.i(getLogTag(), "cancelFusedMechanism()");

        if (locationCallBack != null) {
            FusedLocationProviderClient locationProviderClient = LocationServices.getFusedLocationProviderClient(this);
            locationProviderClient.removeLocationUpdates(locationCallBack);
        }
    }

    private void cancelStandartMechanism() {
        MyLog.i(getLogTag(), "cancelStandartMechanism()");

        // The same callback guard as in the fused cancel applies, so the platform listener is
        // removed only if it could have been registered.
        if (locationCallBack != null) {
            LocationManager locationManager = (LocationManager) getSystemService(Context.LOCATION_SERVICE);
            if (locationManager == null) {
                MyLog.e(getLogTag(), "locationManager is null");
                return;
            }

            locationManager.removeUpdates(locationCallBack);
        }
    }

    @Nullable
    @Override
    public IBinder onBind(Intent intent) {
        return null;
    }

    @Override
    public void onDestroy() {
        MyLog.e(getLogTag(), "onDestroy()");
        // Both providers are unregistered before the thread quits, so neither keeps a callback
        // bound to a looper that has stopped.
        cancelFusedMechanism();
        cancelStandartMechanism();
        if (handlerThread != null) {
            handlerThread.quit();
        }
        // Passing true removes the notification together with the foreground state.
        stopForeground(true);
        super.onDestroy();
    }

    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
