package ru.velsalin.gpsmonitorNew;

import android.annotation.TargetApi;
import android.app.NotificationChannel;
import android.app.NotificationChannelGroup;
import android.app.NotificationManager;
import android.content.BroadcastReceiver;
import android.content.IntentFilter;
import android.location.LocationManager;
import android.media.AudioAttributes;
import android.net.Uri;
import android.os.Build;
import android.support.v4.content.LocalBroadcastManager;

import com.activeandroid.app.Application;
import com.google.android.gms.location.GeofencingClient;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.maps.MapsInitializer;

import javax.inject.Inject;

import org.acra.ACRA;
import org.acra.ReportingInteractionMode;
import org.acra.annotation.ReportsCrashes;
import org.acra.sender.HttpSender;
import org.jetbrains.annotations.NotNull;
import org.osmdroid.config.Configuration;

import ru.velsalin.gpsmonitorNew.di.AppComponent;
import ru.velsalin.gpsmonitorNew.di.AppModule;
import ru.velsalin.gpsmonitorNew.di.DaggerAppComponent;
import ru.velsalin.gpsmonitorNew.other.NotificationChannelType;
import ru.velsalin.gpsmonitorNew.other.NotificationGroupType;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.other.receivers.BackgroundPushReceiver;
import ru.velsalin.gpsmonitorNew.other.receivers.RestartLocationServiceReceiver;

/**
 * Crashes are sent as JSON by HTTP PUT with basic auth to the form URI, and the user only sees a
 * toast with crash_toast_text.
 */
@ReportsCrashes(
        mode = ReportingInteractionMode.TOAST,
        resToastText = R.string.crash_toast_text,
        httpMethod = HttpSender.Method.PUT,
        formUriBasicAuthLogin = "ACRA_LOGIN_PLACEHOLDER",
        formUriBasicAuthPassword = "ACRA_PASSWORD_PLACEHOLDER",
        formUri = "https://crash-reports.example/acra-gps/_design/acra-storage/_update/report",
        reportType = HttpSender.Type.JSON)
public class App extends Application {

    /**
     * Assigned in onCreate, so getComponent returns null until the application has been created.
     */
    private static AppComponent component;
    @Inject LocationManager locationManager;
    private GeofencingClient geofencingClient;

    public static AppComponent getComponent() {
        return component;
    }

    @Override
    public void onCreate() {

        // The base class has to finish its own setup before anything below runs.
        super.onCreate();

        //Set component with appModule
        component = DaggerAppComponent.builder()
                .appModule(new AppModule(this))
                .build();

        //inject dependencies
        component.inject(this);

        //report to ACRA
        try {
            // A failure here is only printed, so app start goes on without crash reporting. Code
            // that reports errors must check ACRA.isInitialised first.
            ACRA.init(this);
        } catch (Exception e) {
            e.printStackTrace();
        }

        // osmdroid sends this value as the User-Agent on map tile requests. It is set here so it
        // is in place before any map view loads tiles.
        Configuration.getInstance().setUserAgentValue("ru.velsalin.gpsmonitorNew");

        geofencingClient = LocationServices.getGeofencingClient(this);

        // Notification channels and groups exist only from API 26. The @TargetApi methods below
        // rely on this check.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.O) {
            createNotificationGroupsAndChannels();
        }

        MapsInitializer.initialize(this.getApplicationContext());

        if (BuildConfig.DEBUG) {
            // debug logger
            MyLog.createInstance(getBaseContext());
        }

        MyLog.i(getLogTag(), "Register broadcast receivers");
        // push background receiver
        BroadcastReceiver receiver = new BackgroundPushReceiver();
        IntentFilter filter = new IntentFilter(Const.HANDLE_PUSH_ACTION_NAME);
        // Both receivers are registered once for the life of the process, and nothing here
        // unregisters them. Only broadcasts sent through LocalBroadcastManager in this process
        // reach them.
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
        // restart location service
        receiver = new RestartLocationServiceReceiver();
        filter = new IntentFilter(Const.RESTART_LOCATION_SERVICE_ACTION_NAME);
        LocalBroadcastManager.getInstance(getApplicationContext()).registerReceiver(receiver, filter);
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void createNotificationGroupsAndChannels() {
        NotificationManager notificationManager = (NotificationManager) getSystemService(NOTIFICATION_SERVICE);
        if (notificationManager != null) {
            // Runs before the loop, so retired ids are removed. Current channels are not deleted:
            // that would dismiss their posted notifications, and creating an existing channel
            // again only updates it.
            deleteOldChannels(notificationManager);
            for (NotificationGroupType channelGroupType : NotificationGroupType.values()) {
                String channelGroupId = channelGroupType.getId();
                String channelGroupName = getString(channelGroupType.getNameResId());
                NotificationChannelGroup notificationChannelGroup = new NotificationChannelGroup(channelGroupId, channelGroupName);
                notificationManager.createNotificationChannelGroup(notificationChannelGroup);
                for (NotificationChannelType channelType : channelGroupType.getNotificationChannels()) {
                    String channelId = channelType.getId();
                    CharSequence channelName = getString(channelType.getNameResId());
                    String channelDesc = getString(channelType.getDescResId());
                    int channelImportance = channelType.getImportance();
                    boolean channelIsEnableLights = channelType.isEnableLights();
                    boolean channelIsEnableVibration = channelType.isEnableVibration();
                    NotificationChannel notificationChannel = new NotificationChannel(channelId, channelName, channelImportance);
                    // Must be the id of the group created just above, or the channel is not listed
                    // under it.
                    notificationChannel.setGroup(channelGroupType.getId());
                    notificationChannel.setDescription(channelDesc);
                    notificationChannel.enableLights(channelIsEnableLights);
                    notificationChannel.enableVibration(channelIsEnableVibration);
                    if (channelIsEnableVibration) {
                        // Alternating off/on durations in ms, starting with a pause: wait 100,
                        // vibrate 200, wait 300, and so on. The pattern lasts 2800 ms in total.
                        long[] vibrationPattern = {100, 200, 300, 400, 500, 400, 300, 200, 400};
                        notificationChannel.setVibrationPattern(vibrationPattern);
                    }
                    Uri soundUri = Uri.parse("android.resource://" + getPackageName() + "/" + channelType.getSoundRawId());
                    // USAGE_ALARM makes the channel sound play as alarm audio, not as ordinary
                    // notification audio.
                    AudioAttributes audioAttributes = new AudioAttributes.Builder()
                            .setContentType(AudioAttributes.CONTENT_TYPE_SONIFICATION)
                            .setUsage(AudioAttributes.USAGE_ALARM)
                            .build();
                    notificationChannel.setSound(soundUri, audioAttributes);
                    notificationManager.createNotificationChannel(notificationChannel);
                }
            }
        } else {
            MyLog.e(getLogTag(), "notificationManager is null");
        }
    }

    @TargetApi(Build.VERSION_CODES.O)
    private void deleteOldChannels(@NotNull NotificationManager notificationManager) {
        // Channel ids that are no longer in NotificationChannelType. They stay listed so they are
        // removed from devices that still have them.
        String[] oldChannelIdArray = {"service_c_id", "manage_permissions_c_id", "group_service_msg_c_id",
                "group_msg_c_id", "device_msg_c_id", "alarm_sos_c_id", "alarm_battery_c_id", "alarm_fence_out",
                "alarm_fence_in"};
        for (String channelId : oldChannelIdArray) {
            notificationManager.deleteNotificationChannel(channelId);
        }
    }

    /**
     * Uses the runtime class's simple name, so the tag reads "App" unless a subclass is used.
     */
    private String getLogTag() {
        return this.getClass().getSimpleName();
    }
}
