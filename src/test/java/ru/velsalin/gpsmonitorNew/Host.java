package ru.velsalin.gpsmonitorNew;

import android.accounts.Account;
import android.accounts.AccountManager;
import android.app.Service;
import android.app.job.JobInfo;
import android.app.job.JobScheduler;
import android.app.job.JobService;
import android.content.Context;
import android.content.Intent;
import android.location.Location;
import android.location.LocationManager;
import android.os.Looper;
import android.os.SystemClock;
import android.support.design.widget.NavigationView;
import android.support.v4.content.LocalBroadcastManager;

import com.google.firebase.messaging.RemoteMessage;
import com.google.gson.JsonArray;
import com.google.gson.JsonElement;

import java.lang.reflect.Field;
import java.time.Duration;
import java.lang.reflect.Modifier;
import java.util.HashMap;
import java.util.Map;

import org.robolectric.Robolectric;
import org.robolectric.android.controller.ServiceController;

import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.account.Authenticator;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.fcm.MyFirebaseMessagingService;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationsSender;

/**
 * The phone of Start, with the rest of the host's part that the background jobs need: Android runs
 * the services the app starts and the jobs it schedules, Firebase hands pushes to the app's
 * messaging service, and the location providers report positions.
 */
class Host extends Start.Phone {
    final Map<Class<?>, ServiceController<? extends Service>> running = new HashMap<>();
    long myId;

    Host(String name) {
        super(name, true);
    }

    /**
     * A new test is a new start of the app's process, but the JVM keeps the process-wide
     * singletons of the one before (with its receivers and its server address): they go.
     */
    static void newProcess() throws Exception {
        for (Class<?> cls : new Class<?>[]{LocalBroadcastManager.class, LocationsSender.class}) {
            for (Field field : cls.getDeclaredFields()) {
                if (Modifier.isStatic(field.getModifiers()) && field.getType() == cls) {
                    field.setAccessible(true);
                    field.set(null, null);
                }
            }
        }
    }

    /**
     * A returning user: this device is registered with these settings of mine (name, value),
     * named and signed in; the app opens on home.
     */
    static Host home(String name, String... mySettings) throws Exception {
        return new Host(name).returning(mySettings);
    }

    /** The user of this phone returns, as in home, to what the server holds by now. */
    Host returning(String... mySettings) throws Exception {
        myId = Start.http("POST", "device/register", "login_token", DeviceId.get(), "lat", "55.75", "lon", "37.62")
                .getAsJsonObject("item").get("id").getAsLong();
        Start.http("POST", "device/my", "login_token", DeviceId.get(), "name", "Мой телефон", "phone", "+79161234567");
        for (int i = 0; i < mySettings.length; i += 2) {
            Start.http("POST", "setting/save", "login_token", DeviceId.get(), "type", "device", mySettings[i], mySettings[i + 1]);
        }
        AccountManager.get(app).addAccountExplicitly(new Account(String.valueOf(myId), Authenticator.ACCOUNT_TYPE), null, null);
        launch();
        runUntil("home screen", () -> onScreen("HomeFragment"));
        return this;
    }

    /** The user picks an item of the drawer and waits for its screen. */
    void drawer(int item, String screen) {
        NavigationView nav = activity().findViewById(R.id.nav_view);
        nav.getMenu().performIdentifierAction(item, 0);
        runUntil(screen, () -> onScreen(screen));
    }

    /** Another device on the server, which this one lets see it (so it gets its alarms). */
    static long friend(String installId, String name) throws Exception {
        long id = Start.http("POST", "device/register", "login_token", installId).getAsJsonObject("item").get("id").getAsLong();
        Start.http("POST", "device/my", "login_token", installId, "name", name, "phone", "+79160000000");
        Start.http("POST", "permission/request", "login_token", installId, "device_id", String.valueOf(myId()), "permissions", "1");
        Start.http("POST", "permission/grant", "login_token", DeviceId.get(), "device_id", String.valueOf(id), "permissions", "1");
        return id;
    }

    static long myId() throws Exception {
        return Start.http("GET", "device/my", "login_token", DeviceId.get()).getAsJsonObject("item").get("id").getAsLong();
    }

    /** The user leaves the app: MainActivity goes to the background. */
    void leave() {
        top().pause().stop();
    }

    /** FCM delivers a push: data and, when a title is given, a notification part. */
    void push(String title, String... data) {
        RemoteMessage.Builder builder = new RemoteMessage.Builder("1234567890@gcm.googleapis.com").setMessageId("m" + SystemClock.uptimeMillis());
        if (title != null) {
            builder.addData("gcm.n.e", "1").addData("gcm.n.title", title).addData("gcm.n.body", title);
        }
        for (int i = 0; i < data.length; i += 2) builder.addData(data[i], data[i + 1]);
        MyFirebaseMessagingService service = Robolectric.buildService(MyFirebaseMessagingService.class).create().get();
        service.onMessageReceived(builder.build());
        step();
    }

    /** Android runs the services the app started (or asked to stop), each on its own instance. */
    @SuppressWarnings("unchecked")
    void runServices() {
        Intent intent;
        while ((intent = shadowOf(app).getNextStoppedService()) != null) {
            ServiceController<? extends Service> controller = running.remove(cls(intent));
            if (controller != null) controller.destroy();
        }
        while ((intent = shadowOf(app).getNextStartedService()) != null) {
            Class<? extends Service> cls = cls(intent);
            ServiceController<? extends Service> controller = running.get(cls);
            if (controller == null) {
                controller = Robolectric.buildService(cls, intent);
                controller.create();
                running.put(cls, controller);
            }
            controller.withIntent(intent).startCommand(0, 1);
            if (shadowOf(controller.get()).isStoppedBySelf()) running.remove(cls).destroy();
            runServices();
        }
    }

    /** Android runs the jobs the app scheduled (one-off jobs leave the schedule). */
    @SuppressWarnings("unchecked")
    void runJob(Class<? extends JobService> cls) throws Exception {
        JobScheduler scheduler = (JobScheduler) app.getSystemService(Context.JOB_SCHEDULER_SERVICE);
        for (JobInfo job : scheduler.getAllPendingJobs()) {
            if (job.getService().getClassName().equals(cls.getName())) {
                if (!job.isPeriodic()) scheduler.cancel(job.getId());
                JobService service = Robolectric.buildService(cls).create().get();
                if (service.onStartJob(null)) {
                    runUntil(cls.getSimpleName() + " finished", () -> shadowOf(service).getIsJobFinished());
                }
                return;
            }
        }
        throw new AssertionError(cls.getSimpleName() + " is not scheduled");
    }

    private long elapsed = SystemClock.elapsedRealtimeNanos();

    /** A position on the GPS provider, a few minutes after the one before. */
    void position(double latitude, double longitude) {
        elapsed += 5 * 60_000_000_000L;
        Location location = new Location(LocationManager.GPS_PROVIDER);
        location.setLatitude(latitude);
        location.setLongitude(longitude);
        location.setAccuracy(10);
        location.setTime(System.currentTimeMillis());
        location.setElapsedRealtimeNanos(elapsed);
        shadowOf((LocationManager) app.getSystemService(Context.LOCATION_SERVICE)).simulateLocation(location);
        step();
    }

    /** This device's track on the server, as latitude,longitude pairs. */
    static String track() throws Exception {
        JsonArray points = Start.http("GET", "device/movies", "login_token", DeviceId.get(),
                "start", "0", "end", String.valueOf(System.currentTimeMillis() / 1000 + 3600)).getAsJsonArray("item");
        StringBuilder out = new StringBuilder();
        for (JsonElement point : points) {
            out.append(point.getAsJsonObject().get("x").getAsDouble()).append(',')
                    .append(point.getAsJsonObject().get("y").getAsDouble()).append(' ');
        }
        return out.toString();
    }

    /** A turn of the phone, which also runs what the app started. */
    @Override
    void step() {
        if (stack.isEmpty()) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
        } else {
            super.step();
        }
        runServices();
    }

    @SuppressWarnings("unchecked")
    private Class<? extends Service> cls(Intent intent) {
        try {
            return (Class<? extends Service>) Class.forName(intent.getComponent().getClassName());
        } catch (ClassNotFoundException e) {
            throw new AssertionError(e);
        }
    }
}
