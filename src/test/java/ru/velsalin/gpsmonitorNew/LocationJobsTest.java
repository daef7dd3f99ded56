package ru.velsalin.gpsmonitorNew;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.experimental.LazyApplication;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.jobs.UpdateFencesJob;

import stubserver.StubServer;

/**
 * Background location (issue 13): tracking, fences and the emergency fix, from the app's start
 * on a returning user's phone to this device's track on the server.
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
                "place_id", String.valueOf(placeId), "radius", "500");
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

    private static String track() {
        try {
            return Host.track();
        } catch (Exception e) {
            throw new AssertionError(e);
        }
    }
}
