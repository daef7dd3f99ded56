/*
 * Runs Model's calls against a local StubServer that is started once for the whole class, whose
 * URL goes into the gpsmonitor.server system property before any test creates the application.
 * Each test gets the application from Robolectric, checks that App's component exists and builds a
 * fresh Model. The await helper subscribes and pumps the main looper until the Observable
 * completes, fails or twenty seconds pass. One test goes over the network for a device id the
 * server is sent for the first time. The other calls Model.statusError directly with a table of
 * statuses.
 */
package ru.velsalin.gpsmonitorNew.model;

import android.os.Looper;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.annotation.experimental.LazyApplication;

import java.util.Arrays;
import java.util.HashMap;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.model.dto.InputD;

import rx.Observable;
import rx.observers.TestSubscriber;
import stubserver.StubServer;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotNull;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

/**
 * Model as the app's graph (App.getComponent()) fills it, against the server replacement. The app
 * is created in setUp, after the server's address is set.
 */
@RunWith(RobolectricTestRunner.class)
@LazyApplication(LazyApplication.LazyLoad.ON)
public class ModelTest {

    private static StubServer server;

    private IModel model;

    @BeforeClass
    public static void startServer() throws Exception {
        server = new StubServer(0).start();
        // Set in BeforeClass, ahead of every setUp, because the app must be created after the
        // address is known; LazyApplication ON keeps Robolectric from building the application
        // before the first getApplication call.
        System.setProperty("gpsmonitor.server", server.getUrl());
    }

    @AfterClass
    public static void stopServer() {
        server.stop();
        // Cleared so the property does not carry over into test classes that run later in the same
        // JVM.
        System.clearProperty("gpsmonitor.server");
    }

    @Before
    public void setUp() {
        // Called for its side effect: with lazy loading this call creates the application, so
        // App.getComponent can only be checked after it.
        RuntimeEnvironment.getApplication();
        assertNotNull(App.getComponent());
        model = new Model();
    }

    /**
     * Waits for the call, running the main looper that the answers come back on.
     */
    private static <T> TestSubscriber<T> await(Observable<T> observable) throws InterruptedException {
        TestSubscriber<T> subscriber = new TestSubscriber<>();
        observable.subscribe(subscriber);
        // Twenty-second deadline; when it passes, the subscriber is returned as it stands and the
        // test's own asserts fail, for example get(0) on an empty error list throws.
        long end = System.currentTimeMillis() + 20000;
        while (subscriber.getCompletions() == 0 && subscriber.getOnErrorEvents().isEmpty()
                && System.currentTimeMillis() < end) {
            // Tasks posted to Robolectric's main looper run only when the test thread idles it, so
            // without this the answers would never be delivered.
            shadowOf(Looper.getMainLooper()).idle();
            // A short sleep gives the server and network threads time between idles instead of
            // spinning.
            Thread.sleep(5);
        }
        return subscriber;
    }

    @Test
    public void unknownDeviceIsAuthError() throws Exception {
        TestSubscriber<DeviceD> info = await(model.getMyDeviceInfo("ru", new HashMap<>(), "never-registered", "fcm"));
        // Passes only if an error arrived before the deadline, and only the first error event is
        // checked.
        assertTrue(info.getOnErrorEvents().get(0) instanceof Error.AuthError);
    }

    /**
     * Each status that ApiResponse names becomes the Error named after it.
     */
    @Test
    public void statusBecomesItsError() {
        // Pairs of status and expected Error class; AUTH_NEED and NO_AUTH both expect AuthError,
        // and 418, a status not in this list, expects UnknownStatus.
        Object[][] cases = {
                {ApiResponse.NO_CONTENT, Error.NoMoreItems.class},
                {ApiResponse.RESET_CONTENT, Error.ResetContent.class},
                {ApiResponse.REDIRECT, Error.Redirect.class},
                {ApiResponse.AUTH_NEED, Error.AuthError.class},
                {ApiResponse.NO_AUTH, Error.AuthError.class},
                {ApiResponse.FORBIDDEN, Error.Forbidden.class},
                {ApiResponse.NOT_FOUND, Error.NotFound.class},
                {ApiResponse.HTTP_CONFLICT, Error.HttpConflict.class},
                {ApiResponse.NEED_CONFIRM, Error.NeedConfirm.class},
                {ApiResponse.UPGRADE_REQUIRED, Error.UpgradeRequired.class},
                {ApiResponse.TOO_MANY_REQUESTS, Error.TooManyRequests.class},
                {ApiResponse.INTERNAL_ERROR, Error.ServerError.class},
                {ApiResponse.PERMISSION_DENIED, Error.PermissionDenied.class},
                {418, Error.UnknownStatus.class},
        };
        for (Object[] c : cases) {
            // Arrays.<InputD>asList() passes an empty, typed list as the inputs argument.
            Throwable error = Model.statusError((Integer) c[0], "text", Arrays.<InputD>asList());
            // The status is used as the assert message, so a failure names its case.
            assertEquals(String.valueOf(c[0]), c[1], error.getClass());
            assertEquals("text", error.getMessage());
        }
    }
}
