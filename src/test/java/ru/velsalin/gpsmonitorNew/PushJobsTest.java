package ru.velsalin.gpsmonitorNew;

import android.app.Notification;
import android.app.NotificationManager;
import android.content.ContentValues;
import android.content.Context;
import android.content.Intent;
import android.content.pm.ResolveInfo;
import android.media.AudioManager;
import android.net.Uri;
import android.provider.ContactsContract;
import android.view.View;

import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationMechanism;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationProvider;
import ru.velsalin.gpsmonitorNew.presenter.vo.LocationSettings;

import stubserver.StubServer;

/**
 * Pushes, alarms and sound-on: a push handed to the app as FCM hands it, to its banner
 * or notification and its screen; the alarms of this device to the server.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class PushJobsTest {
    static final String FRIEND = "friend-install-id";

    @Before
    public void startServer() throws Exception {
        Host.newProcess();
        Start.server = new StubServer(0).start();
        System.setProperty("gpsmonitor.server", Start.server.getUrl());
    }

    @After
    public void stopServer() {
        Start.server.stop();
    }

    /** With the app in front: the banner of a message, a tap on it opens the chat. */
    @Test
    public void messagePushShowsItsBannerAndATapOpensTheChat() throws Exception {
        Host host = Host.home("message");
        long friend = Host.friend(FRIEND, "Мама");
        host.push("Мама: привет", "m", "message", "id", "1", "text", "привет", "device_id", String.valueOf(friend), "device_name", "Мама");
        View banner = host.activity().findViewById(R.id.push_container);
        assertTrue(banner.getLayoutParams().height != 0);
        assertTrue(host.shows("привет"));
        host.activity().findViewById(R.id.push_data_view_container).performClick();
        host.runUntil("the chat", () -> host.onScreen("DialogFragment"));
    }

    /** In the background: an SOS is a notification on its channel; its tap opens the device. */
    @Test
    public void alarmPushInTheBackgroundIsANotificationThatOpensTheDevice() throws Exception {
        Host host = Host.home("sos");
        long friend = Host.friend(FRIEND, "Мама");
        host.leave();
        host.push("SOS", "m", "alarm_sos", "device_id", String.valueOf(friend), "device_name", "Мама");
        Notification notification = lastNotification(host);
        assertEquals("alarm_sos_channel", notification.getChannelId());
        host.start(shadowOf(notification.contentIntent).getSavedIntent());
        host.runUntil("the device", () -> host.onScreen("DeviceInfoFragment"));
    }

    /** A group's service message (data only) with the app in front: its banner opens the group chat. */
    @Test
    public void groupServicePushShowsItsBannerAndATapOpensTheGroupChat() throws Exception {
        Host host = Host.home("group");
        long group = Start.http("POST", "group/create", "login_token", ru.velsalin.gpsmonitorNew.other.DeviceId.get(), "title", "Семья")
                .getAsJsonObject("item").get("id").getAsLong();
        host.push(null, "m", "group_service", "id", "1", "text", "Мама вступила в группу", "group_id", String.valueOf(group), "group_name", "Семья");
        assertTrue(host.shows("Мама вступила в группу"));
        host.activity().findViewById(R.id.push_data_view_container).performClick();
        host.runUntil("the group chat", () -> host.onScreen("DialogFragment"));
    }

    /** A request for my permissions in the background: a notification that opens the answer screen; the request denied there. */
    @Test
    public void permissionRequestPushOpensTheGrantScreenWhereItIsDenied() throws Exception {
        Host host = Host.home("request");
        long me = Host.myId();
        long friend = Start.http("POST", "device/register", "login_token", FRIEND).getAsJsonObject("item").get("id").getAsLong();
        Start.http("POST", "permission/request", "login_token", FRIEND, "device_id", String.valueOf(me), "permissions", "1");
        JsonElement request = Start.http("GET", "message/list", "login_token", FRIEND, "device_id", String.valueOf(me), "page", "0")
                .getAsJsonArray("item").get(0);
        host.leave();
        host.push("Мама просит разрешения", "m", "get_permission", "id", request.getAsJsonObject().get("id").getAsString(),
                "permissions", "1", "device_id", String.valueOf(friend), "device_name", "Мама");
        Notification notification = lastNotification(host);
        assertEquals("manage_permissions_channel", notification.getChannelId());
        host.start(shadowOf(notification.contentIntent).getSavedIntent());
        host.runUntil("the grant screen", () -> host.onScreen("GrantPermissionsFragment"));
        // denied: the request is read, and nothing is granted
        shadowOf(host.activity()).clickMenuItem(R.id.action_deny);
        host.runUntil("the request read on the server", () -> {
            try {
                return (Start.http("GET", "message/list", "login_token", FRIEND, "device_id", String.valueOf(me), "page", "0")
                        .getAsJsonArray("item").get(0).getAsJsonObject().get("attribute").getAsInt()
                        & 1 << ru.velsalin.gpsmonitorNew.presenter.vo.MessageAttr.READ.getIndex()) != 0;
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
        assertEquals(0, Start.http("GET", "device/info", "login_token", FRIEND, "device_id", String.valueOf(me))
                .getAsJsonObject("item").get("permissions").getAsInt());
    }

    /** Permissions granted to me, with the app in front: the banner opens the device. */
    @Test
    public void permissionsGrantedPushShowsItsBannerAndATapOpensTheDevice() throws Exception {
        Host host = Host.home("granted");
        long friend = Host.friend(FRIEND, "Мама");
        host.push("Мама дала разрешения", "m", "set_permission", "permissions", "3",
                "device_id", String.valueOf(friend), "device_name", "Мама");
        assertTrue(host.shows("Мама"));
        // the icons of the two permissions are laid out in the banner
        android.support.v7.widget.RecyclerView icons = host.activity().findViewById(R.id.push_permission_list);
        host.runUntil("the permission icons", () -> icons.getChildCount() == 2);
        host.activity().findViewById(R.id.push_data_view_container).performClick();
        host.runUntil("the device", () -> host.onScreen("DeviceInfoFragment"));
    }

    /** A push of a type the app does not know: a plain notification, whose tap opens home. */
    @Test
    public void unknownPushTakesTheUnknownPath() throws Exception {
        Host host = Host.home("unknown");
        host.leave();
        host.push("Новости", "m", "news");
        Notification notification = lastNotification(host);
        assertEquals("service_channel", notification.getChannelId());
        Intent tap = shadowOf(notification.contentIntent).getSavedIntent();
        assertEquals("news", tap.getStringExtra("m"));
        host.start(tap);
        host.runUntil("home", () -> host.onScreen("HomeFragment"));
    }

    /** «Sound on» with the app closed: the phone leaves silent mode and rings at full volume. */
    @Test
    public void soundOnPushRingsLoud() {
        Host host = new Host("soundon");
        AudioManager audio = (AudioManager) host.app.getSystemService(Context.AUDIO_SERVICE);
        audio.setRingerMode(AudioManager.RINGER_MODE_SILENT);
        audio.setStreamVolume(AudioManager.STREAM_RING, 0, 0);
        host.push(null, "m", "sound_on");
        assertEquals(AudioManager.RINGER_MODE_NORMAL, audio.getRingerMode());
        assertEquals(audio.getStreamMaxVolume(AudioManager.STREAM_RING), audio.getStreamVolume(AudioManager.STREAM_RING));
    }

    /** «Set settings» with the app closed: the tracking settings the server sent are kept. */
    @Test
    public void setSettingsPushSavesTheTrackingSettings() {
        Host host = new Host("settings");
        host.push(null, "m", "set_settings", "mech", "manager", "provider", "gps", "period_i", "5", "accuracy", "200",
                "settings", "4");
        LocationSettings settings = TrayPrefs.getLocationSettings(host.app);
        assertEquals(LocationMechanism.LOCATION_MANAGER, settings.getMechanism());
        assertEquals(LocationProvider.GPS, settings.getProvider());
        assertEquals(5, settings.getPeriodI());
        assertEquals(300, settings.getPeriodM());
        assertEquals(200, settings.getAccuracy());
        assertTrue(TrayPrefs.isSleepInFence(host.app));
        assertTrue(!TrayPrefs.isGpsOnPush(host.app));
    }

    /** SOS from the home menu reaches the server as an alarm to the devices that watch me. */
    @Test
    public void sosFromTheHomeMenuReachesTheServer() throws Exception {
        Host host = Host.home("menu");
        Host.friend(FRIEND, "Мама");
        shadowOf(host.activity()).clickMenuItem(R.id.action_sos);
        host.runUntil("the SOS on the server", () -> alarmsOfFriend().contains("alarm_sos"));
    }

    /** The system's low-battery broadcast reaches the server as an alarm too. */
    @Test
    public void lowBatteryReachesTheServer() throws Exception {
        Host host = Host.home("battery");
        Host.friend(FRIEND, "Мама");
        host.leave();
        host.app.sendBroadcast(new Intent(Intent.ACTION_BATTERY_LOW));
        host.runUntil("the low battery alarm on the server", () -> alarmsOfFriend().contains("low_battery"));
    }

    /** The sound-on row of the Contacts app: SendSoundOnActivity asks the server to ring that device. */
    @Test
    public void soundOnFromTheContactsRowReachesTheServer() throws Exception {
        Host host = Host.home("row");
        long friend = Host.friend(FRIEND, "Мама");
        // the row in the phone's contacts (stubdevice.ContactsProvider), as ContactsDBHelper writes it
        String type = host.app.getString(R.string.mime_type_sound_on);
        ContentValues values = new ContentValues();
        values.put(ContactsContract.Data.RAW_CONTACT_ID, host.app.getContentResolver()
                .insert(ContactsContract.RawContacts.CONTENT_URI, new ContentValues()).getLastPathSegment());
        values.put(ContactsContract.Data.MIMETYPE, type);
        values.put(ContactsContract.Data.DATA1, friend);
        String id = host.app.getContentResolver().insert(ContactsContract.Data.CONTENT_URI, values).getLastPathSegment();
        Intent view = new Intent(Intent.ACTION_VIEW).setDataAndType(
                Uri.withAppendedPath(ContactsContract.Data.CONTENT_URI, id), type);
        ResolveInfo row = host.app.getPackageManager().resolveActivity(view, 0);
        host.start(view.setClassName(host.app, row.activityInfo.name));
        host.runUntil("sound on at the other device", () -> {
            try {
                return Start.http("GET", "message/list", "login_token", FRIEND, "device_id", String.valueOf(Host.myId()))
                        .getAsJsonArray("item").toString().contains("sound_on");
            } catch (Exception e) {
                throw new AssertionError(e);
            }
        });
    }

    private static Notification lastNotification(Host host) {
        NotificationManager manager = (NotificationManager) host.app.getSystemService(Context.NOTIFICATION_SERVICE);
        java.util.List<Notification> all = shadowOf(manager).getAllNotifications();
        assertTrue("no notification", !all.isEmpty());
        return all.get(all.size() - 1);
    }

    /** The alarm types among the warnings of the watching device. */
    private static String alarmsOfFriend() {
        try {
            JsonArray warnings = Start.http("GET", "message/warnings", "login_token", FRIEND).getAsJsonArray("item");
            StringBuilder out = new StringBuilder();
            for (JsonElement warning : warnings) out.append(warning).append(' ');
            return out.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
