/*
 * Robolectric tests drive the app's screens against a stub HTTP server that is started fresh for
 * each test, while two devices act on it: this one through Screens.server and a second one through
 * Start.http with the FRIEND login token. Each test builds its server state first, for example by
 * registering devices, granting location permission, pinning, or sending messages and alarms. It
 * then opens home with host.returning(), moves through the screens by tapping visible text or
 * clicking view ids, and waits with host.runUntil on a condition read from the view tree or
 * queried back from the server. The static helpers at the end are shared: monitored builds on
 * granted, card and chat wrap common navigation, and tap relies on find's breadth-first walk of
 * the decor view. No server state carries from one test to the next, because @Before starts a new
 * StubServer and @After stops it.
 */
package ru.velsalin.gpsmonitorNew;

import android.app.Activity;
import android.content.Context;
import android.content.DialogInterface;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.provider.Settings;
import android.support.v7.app.AlertDialog;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;

import com.google.android.gms.maps.CameraUpdateFactory;
import com.google.android.gms.maps.GoogleMap;
import com.google.android.gms.maps.MapView;
import com.google.android.gms.maps.model.LatLng;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.util.ArrayList;
import java.util.Date;
import java.util.List;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowDialog;
import org.robolectric.util.ReflectionHelpers;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.model.aa.objects.LocalLocation;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.DateFormatter;

import butterknife.internal.DebouncingOnClickListener;

import stubserver.StubServer;

/**
 * Devices, messages and warnings, through the screens as MainActivity opens them,
 * against the server replacement: the device card with its actions, tracks and tracking places,
 * device info on the map, my position and my track, the monitored-device list, editing a device,
 * the conversation list and a chat, the warnings, asking for and answering a permission request,
 * and the server's request to confirm.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class DeviceJobsTest {
    /**
     * Login token of the second device: every Start.http call passes it, so registering, naming,
     * sending and granting through Start.http are done as that device.
     */
    static final String FRIEND = "friend-install-id";

    /**
     * Order matters: the fresh process, the click flag and the server URL must all be in place
     * before a test builds its Host and opens a screen.
     */
    @Before
    public void startServer() throws Exception {
        Host.newProcess();
        // ButterKnife's clicks wait for a flag that the test before may have left cleared
        ReflectionHelpers.setStaticField(DebouncingOnClickListener.class, "enabled", true);
        // Port 0 is passed, so the real address is read back with getUrl on the next line rather
        // than assumed.
        Start.server = new StubServer(0).start();
        // The URL is published as the system property gpsmonitor.server before any screen of the
        // test is opened.
        System.setProperty("gpsmonitor.server", Start.server.getUrl());
    }

    @After
    public void stopServer() {
        // Stopping here keeps the next test's server from seeing this test's devices, messages or
        // places.
        Start.server.stop();
    }

    /** The card of a device pinned on home lists its tracking places; the cross removes one. */
    @Test
    public void deviceCardListsItsTrackingPlacesAndRemovesOne() throws Exception {
        Host host = new Host("card");
        long friend = monitored("Мама");
        // This device creates the place; its id is read from item.id of the JSON reply and is then
        // linked to the friend's device on the next line.
        long place = Screens.server("POST", "place/create", "name", "Школа", "point_x", "55.70", "point_y", "37.60", "radius", "100")
                .getAsJsonObject("item").get("id").getAsLong();
        Screens.server("POST", "tracking_place/add", "device_id", String.valueOf(friend), "place_id", String.valueOf(place));
        // All server state is built before this call, so the screens opened afterwards find it
        // already there.
        host.returning();
        tap(host, "Мама");
        host.runUntil("the tracking place on the card", () -> host.shows("Школа"));
        ((ViewGroup) find(host, "Школа").getParent()).findViewById(R.id.delete_btn).performClick();
        host.runUntil("the place gone from the card", () -> !host.shows("Школа"));
        // The removal is also checked on the server: the friend's tracking-place list must be
        // empty, not merely hidden on the card.
        assertEquals(0, Screens.server("GET", "tracking_place/list", "device_id", String.valueOf(friend)).getAsJsonArray("item").size());
    }

    /** From the card: the track of the last hour, chosen in the period dialog, is shown from its start. */
    @Test
    public void deviceCardShowsTheTrackOfTheChosenPeriod() throws Exception {
        Host host = new Host("track");
        long friend = monitored("Мама");
        // Registering the friend with a position gives its track one point to show.
        Start.http("POST", "device/register", "login_token", FRIEND, "lat", "55.76", "lon", "37.64");
        host.returning();
        // The window runs from 0 to one hour past now, in seconds (currentTimeMillis / 1000 +
        // 3600), so the fresh point is inside it; the first item's time is in seconds.
        long time = Screens.server("GET", "device/movies", "device_id", String.valueOf(friend), "start", "0",
                "end", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).getAsJsonArray("item").get(0).getAsJsonObject().get("time").getAsLong();
        tap(host, "Мама");
        host.runUntil("the card", () -> host.activity().findViewById(R.id.device_get_movies_container).isShown());
        host.activity().findViewById(R.id.device_get_movies_container).performClick();
        // The wait asks for spinner_ok_btn, so an unrelated dialog that happens to be the latest
        // one does not count as the period dialog.
        host.runUntil("the period dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_ok_btn) != null);
        // OK is clicked without changing the dialog's selection.
        ShadowDialog.getLatestDialog().findViewById(R.id.spinner_ok_btn).performClick();
        // The server time is in seconds and Date wants milliseconds: a time of 3600 becomes new
        // Date(3_600_000).
        String start = DateFormatter.getInstance().formatWithTime(new Date(time * 1000));
        // Only the start is matched, because the card's text may continue after the formatted
        // time.
        host.runUntil("the track's start on the card", () ->
                ((TextView) host.activity().findViewById(R.id.current_movie)).getText().toString().startsWith(start));
    }

    /** From the card: «+ Место» and a place of the list make it a tracking place of the device. */
    @Test
    public void deviceCardAddsATrackingPlace() throws Exception {
        Host host = new Host("add-place");
        long friend = monitored("Мама");
        // The place exists but is not linked to the device, so the link can only come from the
        // steps in the UI below.
        Screens.server("POST", "place/create", "name", "Школа", "point_x", "55.70", "point_y", "37.60", "radius", "100");
        host.returning();
        tap(host, "Мама");
        host.runUntil("the card's add item", () -> host.shows(host.app.getString(R.string.add_tracking_place)));
        tap(host, host.app.getString(R.string.add_tracking_place));
        host.runUntil("the place list", () -> host.onScreen("PlaceListFragment") && host.shows("Школа"));
        tap(host, "Школа");
        // server() turns exceptions from the HTTP call into AssertionError, so the call can sit
        // inside the wait condition.
        host.runUntil("the tracking place on the server", () -> server(() ->
                Screens.server("GET", "tracking_place/list", "device_id", String.valueOf(friend)).getAsJsonArray("item").size() == 1));
    }

    /** From the card: the device's name is changed for this user on the server. */
    @Test
    public void editDeviceFromTheCardSavesItsName() throws Exception {
        Host host = new Host("edit");
        long friend = monitored("Мама");
        host.returning();
        tap(host, "Мама");
        host.runUntil("the card", () -> host.activity().findViewById(R.id.device_to_edit).isShown());
        host.activity().findViewById(R.id.device_to_edit).performClick();
        // Waiting until the field holds the loaded name «Мама» means the text typed next cannot be
        // replaced by that load.
        host.runUntil("the device editor", () -> host.onScreen("EditDeviceFragment") && name(host).equals("Мама"));
        ((EditText) host.activity().findViewById(R.id.name_field)).setText("Мамуля");
        // Saving goes through the activity's menu item action_ok, not a button in the layout.
        shadowOf(host.activity()).clickMenuItem(R.id.action_ok);
        host.runUntil("the new name on the server", () -> server(() ->
                Screens.server("GET", "device/info", "device_id", String.valueOf(friend)).getAsJsonObject("item").get("name").getAsString().equals("Мамуля")));
    }

    /** Drawer «messages»: the conversations of the server; a tap opens the chat. */
    @Test
    public void conversationListOpensTheChat() throws Exception {
        Host host = new Host("dialogs");
        long friend = monitored("Мама");
        // The friend writes to this device, so the conversation list has an entry that shows
        // «привет».
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(Host.myId()), "text", "привет");
        host.returning();
        host.drawer(R.id.navigation_messages, "DialogListFragment");
        host.runUntil("the conversation", () -> host.onScreen("DialogListFragment") && host.shows("привет"));
        tap(host, "привет");
        host.runUntil("the chat", () -> host.onScreen("DialogFragment") && host.shows("привет"));
        assertTrue(friend > 0);
    }

    /** In a chat: a message is sent to the server and shown. */
    @Test
    public void chatSendsAMessage() throws Exception {
        Host host = new Host("send");
        long friend = monitored("Мама");
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(Host.myId()), "text", "привет");
        chat(host);
        ((EditText) host.activity().findViewById(R.id.text_field)).setText("как дела");
        host.activity().findViewById(R.id.send_btn).performClick();
        host.runUntil("the sent message", () -> host.shows("как дела"));
        // Two texts are expected: the friend's «привет» and the one just sent; messages() skips
        // entries without text, such as the permission request made by granted.
        assertEquals(2, messages(friend).size());
    }

    /** An empty message is not sent. */
    @Test
    public void emptyMessageIsNotSent() throws Exception {
        Host host = new Host("empty");
        long friend = monitored("Мама");
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(Host.myId()), "text", "привет");
        chat(host);
        ((EditText) host.activity().findViewById(R.id.text_field)).setText("");
        host.activity().findViewById(R.id.send_btn).performClick();
        // The wait gives a send, if one were made, time to reach the server before the count is
        // checked.
        host.runFor(1000);
        // Only the friend's message is there, so the empty text was never stored.
        assertEquals(1, messages(friend).size());
    }

    /** With unread warnings the start asks to see them; the list shows the alarm. */
    @Test
    public void warningsAreShownFromTheStartQuestion() throws Exception {
        Host host = new Host("warnings");
        monitored("Мама");
        // The alarm is raised by the friend; the list is expected to show it as «Сигнал SOS».
        Start.http("POST", "alarm/send", "login_token", FRIEND, "alarm", "alarm_sos");
        host.returning();
        // An AlertDialog is awaited because the question only comes up while the start screen
        // loads with an unread warning on the server.
        host.runUntil("the question", () -> ShadowDialog.getLatestDialog() instanceof AlertDialog
                && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runUntil("the warning", () -> host.onScreen("WarningListFragment") && host.shows("Сигнал SOS"));
    }

    /** A permission request in the chat is answered on the grant screen: the asker gets them. */
    @Test
    public void permissionRequestInTheChatIsGranted() throws Exception {
        Host host = new Host("grant");
        monitored("Мама");
        long me = Host.myId();
        // The friend asks this device for permissions 1, which gives the chat a request to answer.
        Start.http("POST", "permission/request", "login_token", FRIEND, "device_id", String.valueOf(me), "permissions", "1");
        host.returning();
        host.drawer(R.id.navigation_messages, "DialogListFragment");
        // Here the conversation is found by the friend's name, because the request carries no
        // text.
        host.runUntil("the conversation", () -> host.onScreen("DialogListFragment") && host.shows("Мама"));
        tap(host, "Мама");
        // findViewById may return null until the request row is built, so the null check comes
        // before isShown.
        host.runUntil("the request", () -> host.onScreen("DialogFragment") && host.activity().findViewById(R.id.grant_btn) != null
                && host.activity().findViewById(R.id.grant_btn).isShown());
        host.activity().findViewById(R.id.grant_btn).performClick();
        host.runUntil("the grant screen", () -> host.onScreen("GrantPermissionsFragment"));
        shadowOf(host.activity()).clickMenuItem(R.id.action_ok);
        // The grant is checked from the friend's side: device/info about this device, read as
        // FRIEND, must report permissions 1.
        host.runUntil("the permission on the server", () -> server(() ->
                Start.http("GET", "device/info", "login_token", FRIEND, "device_id", String.valueOf(me))
                        .getAsJsonObject("item").get("permissions").getAsInt() == 1));
    }

    /** A pinned device that has not let this one see it: the request dialog asks it for location. */
    @Test
    public void pinnedDeviceWithoutPermissionIsAskedForLocation() throws Exception {
        Host host = new Host("request");
        // Unlike granted, both devices are registered by hand and no permission is requested or
        // granted, so the pinned device is one this device may not see.
        long me = Screens.server("POST", "device/register").getAsJsonObject("item").get("id").getAsLong();
        long friend = Start.http("POST", "device/register", "login_token", FRIEND).getAsJsonObject("item").get("id").getAsLong();
        Start.http("POST", "device/my", "login_token", FRIEND, "name", "Мама", "phone", "+79160000000");
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(me), "text", "привет");
        // The friend is pinned on this device's home without permission, which is what makes a tap
        // open the request dialog rather than the card.
        Screens.server("POST", "main/show", "device_id", String.valueOf(friend), "show", "1");
        host.returning();
        tap(host, "Мама");
        host.runUntil("the request dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                && ShadowDialog.getLatestDialog().findViewById(R.id.permission_location_cb) != null);
        ((CheckBox) ShadowDialog.getLatestDialog().findViewById(R.id.permission_location_cb)).setChecked(true);
        ShadowDialog.getLatestDialog().findViewById(R.id.ok_btn).performClick();
        // The request counts as sent once the friend's first page of messages with this device
        // contains get_permission anywhere in its JSON text.
        host.runUntil("the request on the server", () -> server(() ->
                Start.http("GET", "message/list", "login_token", FRIEND, "device_id", String.valueOf(me), "page", "0")
                        .toString().contains("get_permission")));
    }

    /** From the card: «call» dials the device's phone, «write» opens the chat with the device. */
    @Test
    public void deviceCardCallsAndWritesToTheDevice() throws Exception {
        Host host = new Host("call");
        monitored("Мама");
        host.returning();
        card(host, "Мама");
        host.activity().findViewById(R.id.device_call_container).performClick();
        // The dial is not really run; Robolectric records the started intent, and the next started
        // activity is taken from it.
        Intent dial = shadowOf(host.app).getNextStartedActivity();
        assertEquals(Intent.ACTION_DIAL, dial.getAction());
        // getSchemeSpecificPart drops the URI scheme, leaving the number that granted stored
        // through device/my.
        assertEquals("+79160000000", dial.getData().getSchemeSpecificPart());
        // A step lets the app settle before the second button is pressed.
        host.step();
        host.activity().findViewById(R.id.device_write_container).performClick();
        host.runUntil("the chat with the device", () -> host.onScreen("DialogFragment") && host.shows("Мама"));
    }

    /** On the card: «back» loads the device's track of today, from midnight; «forward» and «back» step through it. */
    @Test
    public void deviceCardStepsThroughTodaysTrack() throws Exception {
        Host host = new Host("today");
        long friend = monitored("Мама");
        // Two registrations give the friend a two-point track: 55.70/37.60 first, then
        // 55.80/37.70.
        Start.http("POST", "device/register", "login_token", FRIEND, "lat", "55.70", "lon", "37.60");
        Start.http("POST", "device/register", "login_token", FRIEND, "lat", "55.80", "lon", "37.70");
        host.returning();
        long first = Screens.server("GET", "device/movies", "device_id", String.valueOf(friend), "start", "0",
                "end", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).getAsJsonArray("item").get(0).getAsJsonObject().get("time").getAsLong();
        card(host, "Мама");
        GoogleMap map = map(host);
        // The first «back» press loads the track; the card must then show the first point's time,
        // formatted exactly as below.
        host.activity().findViewById(R.id.prev_movie).performClick();
        String start = DateFormatter.getInstance().formatWithTime(new Date(first * 1000));
        host.runUntil("the track's first point on the card", () ->
                ((TextView) host.activity().findViewById(R.id.current_movie)).getText().toString().equals(start));
        host.activity().findViewById(R.id.next_movie).performClick();
        // LatLng equality compares the doubles exactly, so the camera must be centred on the
        // second registered point itself.
        host.runUntil("the next point", () -> map.getCameraPosition().target.equals(new LatLng(55.80, 37.70)));
        host.activity().findViewById(R.id.prev_movie).performClick();
        // Going back returns the camera to the first point, 55.70/37.60.
        host.runUntil("the point before", () -> map.getCameraPosition().target.equals(new LatLng(55.70, 37.60)));
    }

    /** A chat's «on the map» shows the device's card: «on home» pins it on the server, «sound on» rings it. */
    @Test
    public void deviceInfoFromTheChatPinsTheDeviceAndRingsIt() throws Exception {
        Host host = new Host("info");
        // The friend is granted but not pinned, so only the «on home» button below can make
        // pinned(friend) true.
        long friend = granted("Мама");
        Start.http("POST", "message/send", "login_token", FRIEND, "device_id", String.valueOf(Host.myId()), "text", "привет");
        chat(host);
        shadowOf(host.activity()).clickMenuItem(R.id.action_show_on_map);
        host.runUntil("the device's card", () -> host.onScreen("DeviceInfoFragment") && host.activity().findViewById(R.id.device_info_container).isShown());
        host.activity().findViewById(R.id.device_show_on_main_screen_container).performClick();
        host.runUntil("the device on the server's home", () -> server(() -> pinned(friend)));
        host.activity().findViewById(R.id.send_sound_on).performClick();
        // The quoted "sound_on" matches that word as a JSON string in the friend's message list
        // with this device.
        host.runUntil("the sound-on for the device", () -> server(() -> Start.http("GET", "message/list", "login_token", FRIEND,
                "device_id", String.valueOf(Host.myId()), "page", "0").toString().contains("\"sound_on\"")));
    }

    /** Map button «my position»: the map goes back to the last fix that the phone keeps, or to a new one on the open screen. */
    @Test
    public void myPositionButtonShowsTheLastFix() throws Exception {
        Host host = new Host("my-position");
        Location fix = new Location("fused");
        fix.setLatitude(55.81);
        fix.setLongitude(37.55);
        fix.setTime(System.currentTimeMillis());
        // The fix is stored on the phone before home opens, so it is the last fix known to the
        // app.
        TrayPrefs.setLastKnownLocation(host.app, fix);
        host.returning();
        GoogleMap map = map(host);
        // the user moves the map away
        map.animateCamera(CameraUpdateFactory.newLatLngZoom(new LatLng(10, 10), 5));
        host.activity().findViewById(R.id.my_position_ib).performClick();
        host.runUntil("the map on my position", () -> map.getCameraPosition().target.equals(new LatLng(55.81, 37.55)));
        // A new position is given while the screen stays open; the second press must follow it to
        // 55.92/37.41, not stay on the stored fix.
        host.position(55.92, 37.41);
        host.activity().findViewById(R.id.my_position_ib).performClick();
        host.runUntil("the map on my new position", () -> map.getCameraPosition().target.equals(new LatLng(55.92, 37.41)));
    }

    /** Location off: the map asks to switch it on; back from the location settings, the home screen still has one map. */
    @Test
    public void locationSwitchedOnInTheSettingsKeepsOneMap() throws Exception {
        Host host = new Host("location-settings");
        host.returning();
        LocationManager manager = (LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE);
        // Location and both providers are switched off, so no provider is left on.
        shadowOf(manager).setLocationEnabled(false);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        shadowOf(manager).setProviderEnabled(LocationManager.NETWORK_PROVIDER, false);
        // Pausing and resuming the top activity makes the screen check location again while it is
        // off.
        host.top().pause().resume();
        host.runUntil("the location dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing());
        ((AlertDialog) ShadowDialog.getLatestDialog()).getButton(DialogInterface.BUTTON_POSITIVE).performClick();
        host.runFor(100);
        Intent settings;
        // Activities started for a result are drained until the location settings intent turns up,
        // skipping any others started before it.
        do settings = shadowOf(host.activity()).getNextStartedActivityForResult().intent;
        while (!Settings.ACTION_LOCATION_SOURCE_SETTINGS.equals(settings.getAction()));
        // Only GPS is switched back on before the result is delivered, so one enabled provider has
        // to be enough.
        shadowOf(manager).setLocationEnabled(true);
        shadowOf(manager).setProviderEnabled(LocationManager.GPS_PROVIDER, true);
        shadowOf(host.activity()).receiveResult(settings, Activity.RESULT_OK, null);
        host.runFor(500);
        // Only direct children of map_container are counted; after the return from the settings
        // exactly one of them may be a MapView.
        ViewGroup container = host.activity().findViewById(R.id.map_container);
        int maps = 0;
        for (int i = 0; i < container.getChildCount(); i++) {
            if (container.getChildAt(i) instanceof MapView) maps++;
        }
        assertEquals(1, maps);
    }

    /** Map button «my track»: the track of the last hour, from the server or from the fixes kept on the phone. */
    @Test
    public void myTrackIsReadFromTheServerAndFromThePhone() throws Exception {
        Host host = new Host("my-track");
        // This device registers a position, which gives the server a track point for it within the
        // last hour.
        Screens.server("POST", "device/register", "lat", "55.75", "lon", "37.62");
        host.returning();
        // The fix is kept on the phone 30 minutes back (30 * 60_000 ms), inside the last hour and
        // apart from the server's point.
        LocalLocation kept = new LocalLocation();
        kept.setLatitude(55.6);
        kept.setLongitude(37.5);
        kept.setTime(System.currentTimeMillis() - 30 * 60_000L);
        kept.save();
        // Pass 0 selects the first entry of model_spinner and expects the server track; pass 1
        // selects the second and expects the phone's kept fix.
        for (int model = 0; model < 2; model++) {
            host.activity().findViewById(R.id.get_my_movies_ib).performClick();
            host.runUntil("the period dialog", () -> ShadowDialog.getLatestDialog() != null && ShadowDialog.getLatestDialog().isShowing()
                    && ShadowDialog.getLatestDialog().findViewById(R.id.spinner_ok_btn) != null);
            ((Spinner) ShadowDialog.getLatestDialog().findViewById(R.id.model_spinner)).setSelection(model);
            ShadowDialog.getLatestDialog().findViewById(R.id.spinner_ok_btn).performClick();
            // A final copy of the pass's choice, so the wait's lambda can read it.
            boolean server = model == 0;
            host.runUntil("the track's start", () -> ((TextView) host.activity().findViewById(R.id.current_movie)).getText().toString()
                    .equals(DateFormatter.getInstance().formatWithTime(new Date(server ? firstOfMyTrack() : kept.getTime()))));
        }
    }

    /** Home «add», «attach a device»: the devices this one monitors; a tap pins one on home. */
    @Test
    public void monitoredDeviceIsAttachedToHome() throws Exception {
        Host host = new Host("attach");
        long friend = granted("Мама");
        host.returning();
        // GroupsTest.choose picks the home «add» entry by its string resource.
        GroupsTest.choose(host, R.string.attach_device_to_main_screen_lbl);
        host.runUntil("the monitored devices", () -> host.onScreen("DeviceListFragment") && host.shows("Мама"));
        tap(host, "Мама");
        host.runUntil("the device on home", () -> host.onScreen("HomeFragment") && host.shows("Мама"));
        // The pin is also checked on the server's home items, not only on screen.
        assertTrue(pinned(friend));
    }

    /** The monitored-device list's «add» opens the phone's contacts to add a device from. */
    @Test
    public void monitoredDeviceListAddsFromTheContacts() throws Exception {
        Host host = new Host("attach-add");
        granted("Мама");
        host.returning();
        GroupsTest.choose(host, R.string.attach_device_to_main_screen_lbl);
        host.runUntil("the monitored devices", () -> host.onScreen("DeviceListFragment") && host.shows("Мама"));
        host.activity().findViewById(R.id.add).performClick();
        host.runUntil("the contacts", () -> host.onScreen("LocalContactListFragment"));
    }

    /** Another device that lets this one see its location and is pinned on its home screen. */
    static long monitored(String name) throws Exception {
        // A granted device, then pinned on this device's home with main/show show=1.
        long id = granted(name);
        Screens.server("POST", "main/show", "device_id", String.valueOf(id), "show", "1");
        return id;
    }

    /** Another device that lets this one see its location. */
    static long granted(String name) throws Exception {
        // This device registers with DeviceId.get() as its token, so its id is known for the grant
        // on the last call.
        long me = Start.http("POST", "device/register", "login_token", DeviceId.get()).getAsJsonObject("item").get("id").getAsLong();
        long id = Start.http("POST", "device/register", "login_token", FRIEND).getAsJsonObject("item").get("id").getAsLong();
        Start.http("POST", "device/my", "login_token", FRIEND, "name", name, "phone", "+79160000000");
        // The request must come before the grant: this device asks the friend for permissions 1,
        // then the friend grants them to this device's id.
        Screens.server("POST", "permission/request", "device_id", String.valueOf(id), "permissions", "1");
        Start.http("POST", "permission/grant", "login_token", FRIEND, "device_id", String.valueOf(me), "permissions", "1");
        return id;
    }

    /** Whether the server holds the device among this one's home items. */
    static boolean pinned(long device) throws Exception {
        // Home items without a "device" object are skipped; an empty list or no matching id gives
        // false.
        for (JsonElement item : Screens.server("GET", "main/items").getAsJsonArray("item")) {
            if (item.getAsJsonObject().has("device") && item.getAsJsonObject().getAsJsonObject("device").get("id").getAsLong() == device) return true;
        }
        return false;
    }

    /** The time of the first point of this device's track on the server, in ms. */
    static long firstOfMyTrack() {
        // The window ends one hour past now, in seconds, and the first point's time is multiplied
        // by 1000 to be compared with millisecond times such as kept.getTime().
        try {
            return Screens.server("GET", "device/movies", "start", "0", "end", String.valueOf(System.currentTimeMillis() / 1000 + 3600))
                    .getAsJsonArray("item").get(0).getAsJsonObject().get("time").getAsLong() * 1000;
        } catch (Exception e) {
            // Any failure, including get(0) on an empty track, ends as an AssertionError, so the
            // method can be called inside a wait lambda.
            throw new AssertionError(e);
        }
    }

    /** A tap on the device on home, and its card. */
    static void card(Host host, String name) {
        tap(host, name);
        // The card counts as open once device_info_container is shown.
        host.runUntil("the card", () -> host.activity().findViewById(R.id.device_info_container).isShown());
    }

    /** The map of the screen. */
    static GoogleMap map(Host host) {
        // Breadth-first walk with the list as a queue: each visited ViewGroup appends its
        // children, so the first shown MapView nearest the root is taken.
        List<View> views = new ArrayList<>();
        views.add(host.activity().getWindow().getDecorView());
        GoogleMap[] map = new GoogleMap[1];
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof MapView && view.isShown()) {
                ((MapView) view).getMapAsync(m -> map[0] = m);
                host.runUntil("the map", () -> map[0] != null);
                return map[0];
            }
            if (view instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        // The error names host.screen, so a failure shows which screen had no map.
        throw new AssertionError("no map on " + host.screen);
    }

    /**
     * Texts of this device's conversation with the given device, from page 0 of the server's list
     * only.
     */
    static List<String> messages(long with) throws Exception {
        List<String> texts = new ArrayList<>();
        for (JsonElement m : Screens.server("GET", "message/list", "device_id", String.valueOf(with), "page", "0").getAsJsonArray("item")) {
            // the service messages (a permission request) carry no text
            if (m.getAsJsonObject().has("text")) texts.add(m.getAsJsonObject().get("text").getAsString());
        }
        return texts;
    }

    /** Home, drawer «messages», the conversation with the friend. */
    static void chat(Host host) throws Exception {
        host.returning();
        host.drawer(R.id.navigation_messages, "DialogListFragment");
        host.runUntil("the conversation", () -> host.onScreen("DialogListFragment") && host.shows("привет"));
        tap(host, "привет");
        host.runUntil("the chat", () -> host.onScreen("DialogFragment") && host.shows("привет"));
    }

    static String name(Host host) {
        return ((EditText) host.activity().findViewById(R.id.name_field)).getText().toString();
    }

    /**
     * A condition that may throw checked exceptions; server() turns them into AssertionError so it
     * can be used in the wait lambdas.
     */
    interface ServerCheck {
        boolean check() throws Exception;
    }

    static boolean server(ServerCheck check) {
        try {
            return check.check();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    /** The user taps the row or button that shows this text. */
    static void tap(Host host, String text) {
        // The matching text view often has no listener of its own, so the walk climbs parents
        // until one that has a click listener is found, usually the row or button around it.
        View view = find(host, text);
        while (!view.hasOnClickListeners()) view = (View) view.getParent();
        view.performClick();
        // A step after the click lets the app react before the caller's next wait.
        host.step();
    }

    /**
     * The same breadth-first walk as map(): contentEquals compares the text with the view's
     * CharSequence, and only a shown view counts, so the shallowest visible match wins.
     */
    static View find(Host host, String text) {
        List<View> views = new ArrayList<>();
        views.add(host.activity().getWindow().getDecorView());
        for (int i = 0; i < views.size(); i++) {
            View view = views.get(i);
            if (view instanceof TextView && text.contentEquals(((TextView) view).getText()) && view.isShown()) return view;
            if (view instanceof ViewGroup) {
                for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
            }
        }
        // The error names the text and host.screen, so a failure shows what was sought and where.
        throw new AssertionError("nothing shows " + text + " on " + host.screen);
    }
}
