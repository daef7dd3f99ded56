package ru.velsalin.gpsmonitorNew;

import android.content.Context;
import android.location.LocationManager;
import android.net.wifi.WifiManager;
import android.telephony.TelephonyManager;

import com.google.gson.JsonElement;

import java.util.Collections;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.CellIdentityGsmBuilder;
import org.robolectric.shadows.CellInfoGsmBuilder;
import org.robolectric.shadows.ShadowToast;
import org.robolectric.shadows.WifiScanResultBuilder;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckNetInfoJob;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckUpdatingLocationJob;
import ru.velsalin.gpsmonitorNew.other.jobs.UpdateFencesJob;
import ru.velsalin.gpsmonitorNew.other.services.LocationService;

import stubserver.StubServer;

/**
 * Background location: tracking and its watchdog, fences, the emergency fix and its
 * network info, from the app's start on a returning user's phone to this device's track on the
 * server; the GPS switch receiver.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class LocationJobsTest {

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

    /** The settings from the server start LocationService; its fixes are uploaded. */
    @Test
    public void positionsOnTheProvidersEndUpOnTheServerAsThisDevicesTrack() throws Exception {
        Host host = Host.home("track", "device_settings_gps_on_push", "0", "device_settings_sleep_in_fence", "0");
        host.position(55.80, 37.50);
        host.position(55.85, 37.60);
        host.runUntil("the track on the server", () -> track().contains("55.85,37.6"));
        assertEquals(true, track().contains("55.8,37.5"));
    }

    /**
     * A «change place» push has UpdateFencesJob register my tracking places (positions only on
     * push, so no tracking runs); entering one sends the position.
     */
    @Test
    public void crossingAFenceSendsAPosition() throws Exception {
        Host host = Host.home("fence", "device_settings_sleep_in_fence", "1");
        long placeId = Start.http("POST", "place/create", "login_token", DeviceId.get(), "name", "Дом",
                "point_x", "55.90", "point_y", "37.70", "radius", "500").getAsJsonObject("item").get("id").getAsLong();
        Start.http("POST", "tracking_place/add", "login_token", DeviceId.get(), "device_id", String.valueOf(host.myId),
                "place_id", String.valueOf(placeId));
        host.push(null, "m", "change_place");
        host.runJob(UpdateFencesJob.class);
        host.position(55.9001, 37.7001);
        host.runUntil("the fence position on the server", () -> track().contains("55.9001,37.7001"));
        assertTrue(TrayPrefs.isInFence(host.app));
    }

    /** A «send GPS» push in the background: one fix goes to the server, the next does not. */
    @Test
    public void sendGpsPushSendsOneFix() throws Exception {
        Host host = Host.home("sendgps");
        host.leave();
        host.push(null, "m", "send_gps");
        host.position(55.95, 37.80);
        host.runUntil("the fix on the server", () -> track().contains("55.95,37.8"));
        host.position(55.96, 37.81);
        host.runFor(2000);
        assertFalse(track().contains("55.96,37.81"));
    }

    /** The system stopped LocationService: its watchdog job starts it again, and positions flow again. */
    @Test
    public void watchdogJobRestartsStoppedTracking() throws Exception {
        Host host = Host.home("watchdog", "device_settings_gps_on_push", "0", "device_settings_sleep_in_fence", "0");
        host.running.remove(LocationService.class).destroy(); // the system stops the service
        host.position(55.70, 37.40);
        host.runJob(CheckUpdatingLocationJob.class);
        host.step(); // Android runs the service the job started
        host.position(55.71, 37.41);
        host.runUntil("the track on the server", () -> track().contains("55.71,37.41"));
        assertFalse(track().contains("55.7,37.4 "));
    }

    /**
     * No fix after a «send GPS» push: CheckNetInfoJob sends the last known position with the
     * cells and Wi-Fi the phone sees.
     */
    @Test
    public void noFixAfterSendGpsSendsTheNetInfo() throws Exception {
        Host host = Host.home("netinfo", "device_settings_gps_on_push", "0", "device_settings_sleep_in_fence", "0");
        host.position(55.72, 37.42);
        host.runUntil("the last position on the server", () -> track().contains("55.72,37.42"));
        shadowOf((WifiManager) host.app.getSystemService(Context.WIFI_SERVICE)).setScanResults(Collections.singletonList(
                new WifiScanResultBuilder().setBssid("aa:bb:cc:dd:ee:ff").setRssi(-60).build()));
        shadowOf(host.app.getSystemService(TelephonyManager.class)).setAllCellInfo(Collections.singletonList(
                CellInfoGsmBuilder.newBuilder().setCellIdentity(CellIdentityGsmBuilder.newBuilder()
                        .setMcc("250").setMnc("01").setLac(7701).setCid(31337).build()).build()));
        host.leave();
        host.push(null, "m", "send_gps");
        host.runJob(CheckNetInfoJob.class);
        host.runUntil("the net info on the server", () -> info().contains("aabbccddeeff"));
        assertTrue(info().contains("31337"));
    }

    /** The user turns GPS off: the system's «providers changed» broadcast shows the receiver's toast. */
    @Test
    public void switchingGpsShowsAToast() {
        Host host = new Host("gpsswitch");
        host.step(); // the broadcasts of the phone's own start (providers on) are delivered
        int shown = ShadowToast.shownToastCount();
        shadowOf((LocationManager) host.app.getSystemService(Context.LOCATION_SERVICE)).setProviderEnabled(LocationManager.GPS_PROVIDER, false);
        host.step();
        assertEquals(shown + 1, ShadowToast.shownToastCount());
        assertEquals("Переключение gps", ShadowToast.getTextOfLatestToast());
    }

    /** The cell and Wi-Fi info of this device's points on the server. */
    private static String info() {
        try {
            StringBuilder out = new StringBuilder();
            for (JsonElement point : Start.http("GET", "device/movies", "login_token", DeviceId.get(), "start", "0",
                    "end", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).getAsJsonArray("item")) {
                if (point.getAsJsonObject().has("info")) out.append(point.getAsJsonObject().get("info").getAsString());
            }
            return out.toString();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }

    private static String track() {
        try {
            return Host.track();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
