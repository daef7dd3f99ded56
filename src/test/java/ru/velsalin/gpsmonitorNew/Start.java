package ru.velsalin.gpsmonitorNew;

import android.Manifest;
import android.accounts.Account;
import android.accounts.AccountManager;
import android.accounts.AccountManagerCallback;
import android.accounts.AccountManagerFuture;
import android.accounts.AuthenticatorException;
import android.accounts.IAccountAuthenticator;
import android.accounts.IAccountAuthenticatorResponse;
import android.app.Activity;
import android.app.Application;
import android.app.Service;
import android.content.ContentProvider;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageInfo;
import android.content.pm.PackageManager;
import android.content.pm.ProviderInfo;
import android.content.pm.ResolveInfo;
import android.graphics.Bitmap;
import android.graphics.Canvas;
import android.location.Location;
import android.location.LocationManager;
import android.os.Bundle;
import android.os.Handler;
import android.os.Looper;
import android.provider.ContactsContract;
import android.support.v4.app.Fragment;
import android.support.v7.app.AppCompatActivity;
import android.telephony.TelephonyManager;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import java.io.File;
import java.io.FileOutputStream;
import java.io.IOException;
import java.io.InputStreamReader;
import java.net.HttpURLConnection;
import java.net.URL;
import java.net.URLEncoder;
import java.nio.charset.StandardCharsets;
import java.time.Duration;
import java.util.ArrayList;
import java.util.Collections;
import java.util.IdentityHashMap;
import java.util.List;
import java.util.Set;
import java.util.concurrent.Callable;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;
import java.util.concurrent.FutureTask;
import java.util.concurrent.LinkedBlockingQueue;
import java.util.concurrent.TimeUnit;
import java.util.function.BooleanSupplier;

import com.google.gson.JsonObject;
import com.google.gson.JsonParser;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.android.controller.ActivityController;
import org.robolectric.annotation.Config;
import org.robolectric.annotation.GraphicsMode;
import org.robolectric.annotation.Implementation;
import org.robolectric.annotation.Implements;
import org.robolectric.annotation.experimental.LazyApplication;
import org.robolectric.shadows.ShadowAccountManager;
import org.robolectric.shadows.ShadowActivity;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import ru.velsalin.gpsmonitorNew.account.Authenticator;
import ru.velsalin.gpsmonitorNew.other.DeviceId;

import stubdevice.ContactsProvider;
import stubserver.StubServer;

/**
 * The start: the app started as a phone starts it, with Robolectric as the phone. It starts the
 * server replacement on 127.0.0.1 and points the app at it (system property gpsmonitor.server);
 * Robolectric creates the app's Application from the manifest; then the phone launches the
 * launcher activity and plays the device around the app: a position on the location providers,
 * the SIM's number, the answers to the permission prompts, the system's account manager (which
 * binds the app's authenticator service) and the activity stack. Each screen reached is printed
 * and drawn to target/screens/.
 *
 * <pre>mvn -B test -Dtest=Start#start</pre>
 */
@RunWith(RobolectricTestRunner.class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
@LazyApplication(LazyApplication.LazyLoad.ON)
@Config(qualifiers = "w360dp-h640dp-xxhdpi", shadows = Start.SystemAccountManager.class)
public class Start {
    static final int WIDTH = 1080, HEIGHT = 1920;
    /** The system's permission prompt, which the phone answers itself (see Phone.answer). */
    static final String REQUEST_PERMISSIONS = "android.content.pm.action.REQUEST_PERMISSIONS";
    static StubServer server;

    /** Before the app is created (it is created lazily, by the phone), as the server runs first. */
    @Before
    public void startServer() throws IOException {
        server = new StubServer(0).start();
        System.setProperty("gpsmonitor.server", server.getUrl());
    }

    @After
    public void stopServer() {
        server.stop();
    }

    /** A first start with no account: permission wall, login (registers), profile, home. */
    @Test
    public void start() throws Exception {
        Phone phone = new Phone("start", true);
        phone.launch();
        phone.runUntil("home screen", () -> phone.onScreen("HomeFragment"));
        Account[] accounts = AccountManager.get(phone.app).getAccountsByType(Authenticator.ACCOUNT_TYPE);
        assertEquals(1, accounts.length);
        JsonObject me = http("GET", "device/my", "login_token", DeviceId.get());
        assertEquals(accounts[0].name, me.getAsJsonObject("item").get("id").getAsString());
    }

    @Test
    public void permissionsRefusedKeepThePermissionWall() {
        Phone phone = new Phone("refused", false);
        phone.launch();
        phone.runFor(3000);
        assertEquals("MainActivity: permission wall", phone.screen);
        assertEquals(1, phone.stack.size());
        assertEquals(0, AccountManager.get(phone.app).getAccountsByType(Authenticator.ACCOUNT_TYPE).length);
    }

    /** A returning user: the server holds this device with a group on its main screen. */
    @Test
    public void homeScreenListsTheMainItemsOfThisDevice() throws Exception {
        Phone phone = new Phone("home", true);
        String id = http("POST", "device/register", "login_token", DeviceId.get(), "lat", "55.75", "lon", "37.62")
                .getAsJsonObject("item").get("id").getAsString();
        http("POST", "device/my", "login_token", DeviceId.get(), "name", "Мой телефон", "phone", "+79161234567");
        http("POST", "group/create", "login_token", DeviceId.get(), "title", "Семья");
        AccountManager.get(phone.app).addAccountExplicitly(new Account(id, Authenticator.ACCOUNT_TYPE), null, null);
        phone.launch();
        phone.runUntil("the group on the home screen", () -> phone.onScreen("HomeFragment") && phone.shows("Семья"));
    }

    /** A call to the server replacement as the app makes it: form fields or query, JSON back. */
    static JsonObject http(String method, String path, String... params) throws IOException {
        StringBuilder query = new StringBuilder();
        for (int i = 0; i < params.length; i += 2) {
            query.append(i == 0 ? "" : "&").append(params[i]).append('=').append(URLEncoder.encode(params[i + 1], "UTF-8"));
        }
        boolean get = method.equals("GET");
        HttpURLConnection connection = (HttpURLConnection) new URL(server.getUrl() + path + (get ? "?" + query : "")).openConnection();
        connection.setRequestMethod(method);
        if (!get) {
            connection.setDoOutput(true);
            connection.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
            connection.getOutputStream().write(query.toString().getBytes(StandardCharsets.UTF_8));
        }
        try (InputStreamReader in = new InputStreamReader(connection.getInputStream(), StandardCharsets.UTF_8)) {
            JsonObject reply = new JsonParser().parse(in).getAsJsonObject();
            assertEquals(reply.toString(), 200, reply.get("status").getAsInt());
            return reply;
        }
    }

    /** The phone: the host's part, and the few taps of a user that the first start needs. */
    static class Phone {
        final Application app = RuntimeEnvironment.getApplication();
        final String name;
        final boolean grant;
        final List<ActivityController<? extends Activity>> stack = new ArrayList<>();
        final Set<Object> answered = Collections.newSetFromMap(new IdentityHashMap<>());
        /** The activities of other apps that the app started (a browser, a store page). */
        final List<Intent> outside = new ArrayList<>();
        String screen = "";
        String captured;
        int screens;

        Phone(String name, boolean grant) {
            this.name = name;
            this.grant = grant;
            installProviders();
            // The phone's own contacts provider, which the device has and Robolectric hasn't.
            Robolectric.setupContentProvider(ContactsProvider.class, ContactsContract.AUTHORITY);
            LocationManager lm = (LocationManager) app.getSystemService(Context.LOCATION_SERVICE);
            shadowOf(lm).setLocationEnabled(true);
            for (String provider : new String[]{LocationManager.GPS_PROVIDER, LocationManager.NETWORK_PROVIDER}) {
                shadowOf(lm).setProviderEnabled(provider, true);
                Location location = new Location(provider);
                location.setLatitude(55.7539);
                location.setLongitude(37.6208);
                location.setAccuracy(12);
                location.setTime(System.currentTimeMillis());
                location.setElapsedRealtimeNanos(android.os.SystemClock.elapsedRealtimeNanos());
                shadowOf(lm).simulateLocation(location);
            }
            TelephonyManager tm = (TelephonyManager) app.getSystemService(Context.TELEPHONY_SERVICE);
            shadowOf(tm).setLine1Number("+79161234567");
            // The system's account manager holds this permission when it calls an authenticator.
            shadowOf(app).grantPermissions(Manifest.permission.ACCOUNT_MANAGER);
        }

        /** Android creates the content providers of the manifest when it starts the app's process. */
        @SuppressWarnings("unchecked")
        void installProviders() {
            try {
                PackageInfo info = app.getPackageManager().getPackageInfo(app.getPackageName(), PackageManager.GET_PROVIDERS);
                if (info.providers == null) return;
                for (ProviderInfo provider : info.providers) {
                    Robolectric.setupContentProvider((Class<? extends ContentProvider>) Class.forName(provider.name), provider.authority);
                }
            } catch (PackageManager.NameNotFoundException | ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        /** The user taps the app's icon: the launcher intent of the package. */
        void launch() {
            Intent intent = app.getPackageManager().getLaunchIntentForPackage(app.getPackageName());
            start(intent);
        }

        @SuppressWarnings("unchecked")
        void start(Intent intent) {
            try {
                Class<? extends Activity> cls = (Class<? extends Activity>) Class.forName(intent.getComponent().getClassName());
                if (!stack.isEmpty()) top().pause();
                stack.add(Robolectric.buildActivity(cls, intent).setup());
            } catch (ClassNotFoundException e) {
                throw new AssertionError(e);
            }
        }

        ActivityController<? extends Activity> top() {
            return stack.get(stack.size() - 1);
        }

        Activity activity() {
            return top().get();
        }

        boolean onScreen(String name) {
            return screen.equals(name);
        }

        /** Runs the phone (main looper, clock, activity stack, prompts) until done or timeout. */
        void runUntil(String what, BooleanSupplier done) {
            long end = System.currentTimeMillis() + 60_000;
            while (System.currentTimeMillis() < end) {
                step();
                if (done.getAsBoolean()) {
                    settle();
                    capture();
                    return;
                }
            }
            throw new AssertionError("no " + what + " within 60 s; stopped on " + screen);
        }

        void runFor(long ms) {
            long end = System.currentTimeMillis() + ms;
            while (System.currentTimeMillis() < end) step();
            capture();
        }

        /** Whether a text view on the screen shows this text. */
        boolean shows(String text) {
            List<View> views = new ArrayList<>();
            views.add(activity().getWindow().getDecorView());
            for (int i = 0; i < views.size(); i++) {
                View view = views.get(i);
                if (view instanceof TextView && text.contentEquals(((TextView) view).getText())) return true;
                if (view instanceof ViewGroup) {
                    for (int j = 0; j < ((ViewGroup) view).getChildCount(); j++) views.add(((ViewGroup) view).getChildAt(j));
                }
            }
            return false;
        }

        void step() {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
            sleep(10);
            // Activities the app starts: the ones of this package are launched on top.
            Intent started;
            while ((started = shadowOf(app).getNextStartedActivity()) != null) {
                if (started.getComponent() != null && app.getPackageName().equals(started.getComponent().getPackageName())) {
                    start(started);
                    look();
                } else if (!REQUEST_PERMISSIONS.equals(started.getAction())) {
                    System.out.println("start: not launched here: " + started);
                    outside.add(started);
                }
            }
            // A finished activity leaves the stack and the one below comes back.
            if (activity().isFinishing() && stack.size() > 1) {
                top().pause().stop().destroy();
                stack.remove(stack.size() - 1);
                top().resume();
            }
            ShadowActivity.PermissionsRequest request = shadowOf(activity()).getLastRequestedPermission();
            if (request != null && answered.add(request)) {
                answer(request);
            }
            look();
        }

        /** A new screen is drawn once it has settled, and the user does what it asks. */
        void look() {
            if (currentScreen().equals(screen)) return;
            settle();
            screen = currentScreen();
            capture();
            act();
        }

        /** The system's permission prompt, answered by the user. */
        void answer(ShadowActivity.PermissionsRequest request) {
            int[] results = new int[request.requestedPermissions.length];
            for (int i = 0; i < results.length; i++) {
                results[i] = grant ? PackageManager.PERMISSION_GRANTED : PackageManager.PERMISSION_DENIED;
            }
            if (grant) shadowOf(app).grantPermissions(request.requestedPermissions);
            else shadowOf(app).denyPermissions(request.requestedPermissions);
            System.out.println("start: permissions " + (grant ? "granted" : "refused") + " (request " + request.requestCode + ")");
            activity().onRequestPermissionsResult(request.requestCode, request.requestedPermissions, results);
        }

        /** What the user does on a screen that waits for the user. */
        void act() {
            switch (screen) {
                case "MainActivity: permission wall":
                    activity().findViewById(R.id.agree_btn).performClick();
                    break;
                case "SetMyDeviceInfoFragment":
                    ((android.widget.EditText) activity().findViewById(R.id.name_field)).setText("Мой телефон");
                    shadowOf(activity()).clickMenuItem(R.id.action_ok);
                    break;
            }
        }

        String currentScreen() {
            Activity activity = activity();
            String name = activity.getClass().getSimpleName();
            if (activity instanceof AppCompatActivity) {
                Fragment fragment = ((AppCompatActivity) activity).getSupportFragmentManager().findFragmentById(R.id.fragment_container);
                if (fragment != null) return fragment.getClass().getSimpleName();
                View wall = activity.findViewById(R.id.request_main_permissions_container);
                if (wall != null && wall.getVisibility() == View.VISIBLE) return name + ": permission wall";
            }
            return name;
        }

        /** Lets the screen finish what it started (its server calls) before it is drawn. */
        void settle() {
            for (int i = 0; i < 50; i++) {
                shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(10));
                sleep(10);
            }
        }

        void capture() {
            View view = activity().getWindow().getDecorView();
            view.measure(View.MeasureSpec.makeMeasureSpec(WIDTH, View.MeasureSpec.EXACTLY),
                    View.MeasureSpec.makeMeasureSpec(HEIGHT, View.MeasureSpec.EXACTLY));
            view.layout(0, 0, WIDTH, HEIGHT);
            Bitmap bitmap = Bitmap.createBitmap(WIDTH, HEIGHT, Bitmap.Config.ARGB_8888);
            view.draw(new Canvas(bitmap));
            boolean again = screen.equals(captured);
            if (!again) screens++;
            captured = screen;
            File file = new File("target/screens", String.format("%s-%02d-%s.png", name, screens,
                    screen.replaceAll("[^A-Za-z]+", "-").toLowerCase()));
            file.getParentFile().mkdirs();
            try (FileOutputStream out = new FileOutputStream(file)) {
                bitmap.compress(Bitmap.CompressFormat.PNG, 100, out);
            } catch (IOException e) {
                throw new AssertionError(e);
            }
            if (!again) System.out.println("start: screen " + screens + ": " + screen + " -> " + file.getPath());
        }
    }

    static void sleep(long ms) {
        try {
            Thread.sleep(ms);
        } catch (InterruptedException e) {
            throw new AssertionError(e);
        }
    }

    /** Runs on the main thread, which the phone's loop keeps turning, and waits for the result. */
    static <T> T onMain(Callable<T> callable) throws Exception {
        FutureTask<T> task = new FutureTask<>(callable);
        new Handler(Looper.getMainLooper()).post(task);
        return task.get(60, TimeUnit.SECONDS);
    }

    /**
     * The system's account manager for getAuthTokenByFeatures, as Android's does it: it binds the
     * service that the manifest declares for android.accounts.AccountAuthenticator; with no
     * account of the type it asks the authenticator to add one, starting the activity that it
     * names from the caller's activity and waiting for that activity's answer; then it asks the
     * authenticator for the account's token. Accounts are kept by Robolectric's account manager.
     */
    @Implements(AccountManager.class)
    public static class SystemAccountManager extends ShadowAccountManager {
        private static final ExecutorService binderThreads = Executors.newCachedThreadPool();

        @Implementation
        protected AccountManagerFuture<Bundle> getAuthTokenByFeatures(String accountType, String authTokenType,
                String[] features, Activity activity, Bundle addAccountOptions, Bundle getAuthTokenOptions,
                AccountManagerCallback<Bundle> callback, Handler handler) {
            FutureTask<Bundle> task = new FutureTask<>(() -> {
                IAccountAuthenticator authenticator = onMain(() -> bind(accountType));
                Account[] accounts = getAccountsByType(accountType);
                Account account;
                if (accounts.length == 0) {
                    Bundle added = call(activity, r -> authenticator.addAccount(r, accountType, authTokenType, features, addAccountOptions));
                    account = new Account(added.getString(AccountManager.KEY_ACCOUNT_NAME), added.getString(AccountManager.KEY_ACCOUNT_TYPE));
                } else {
                    account = accounts[0];
                }
                Bundle token = call(activity, r -> authenticator.getAuthToken(r, account, authTokenType, getAuthTokenOptions));
                if (token.containsKey(AccountManager.KEY_AUTHTOKEN)) {
                    setAuthToken(account, authTokenType, token.getString(AccountManager.KEY_AUTHTOKEN));
                }
                return token;
            });
            binderThreads.execute(task);
            return new AccountManagerFuture<Bundle>() {
                public boolean cancel(boolean b) { return task.cancel(b); }
                public boolean isCancelled() { return task.isCancelled(); }
                public boolean isDone() { return task.isDone(); }
                public Bundle getResult() throws AuthenticatorException { return getResult(60, TimeUnit.SECONDS); }
                public Bundle getResult(long timeout, TimeUnit unit) throws AuthenticatorException {
                    try {
                        return task.get(timeout, unit);
                    } catch (Exception e) {
                        throw new AuthenticatorException(e);
                    }
                }
            };
        }

        private IAccountAuthenticator bind(String accountType) throws Exception {
            Context context = RuntimeEnvironment.getApplication();
            Intent intent = new Intent(AccountManager.ACTION_AUTHENTICATOR_INTENT).setPackage(context.getPackageName());
            ResolveInfo info = context.getPackageManager().resolveService(intent, PackageManager.GET_META_DATA);
            if (info == null) throw new AuthenticatorException("no authenticator for " + accountType);
            @SuppressWarnings("unchecked")
            Class<? extends Service> cls = (Class<? extends Service>) Class.forName(info.serviceInfo.name);
            Service service = Robolectric.buildService(cls, intent).create().get();
            return IAccountAuthenticator.Stub.asInterface(service.onBind(intent));
        }

        interface Call {
            void run(IAccountAuthenticatorResponse response) throws Exception;
        }

        /** One call to the authenticator; an intent in its answer is started and answers in turn. */
        private static Bundle call(Activity activity, Call call) throws Exception {
            LinkedBlockingQueue<Object> answers = new LinkedBlockingQueue<>();
            IAccountAuthenticatorResponse response = new IAccountAuthenticatorResponse.Stub() {
                public void onResult(Bundle bundle) { answers.add(bundle); }
                public void onRequestContinued() { }
                public void onError(int code, String message) { answers.add(new AuthenticatorException(code + ": " + message)); }
            };
            call.run(response);
            while (true) {
                Object answer = answers.poll(60, TimeUnit.SECONDS);
                if (answer == null) throw new AuthenticatorException("no answer from the authenticator");
                if (answer instanceof Exception) throw (Exception) answer;
                Bundle bundle = (Bundle) answer;
                Intent intent = bundle.getParcelable(AccountManager.KEY_INTENT);
                if (intent == null) return bundle;
                onMain(() -> { activity.startActivity(intent); return null; });
            }
        }
    }
}
