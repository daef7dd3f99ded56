/*
 * Checks, under Robolectric, how Error.getMessage turns a failure into the text the user sees and
 * how Error.isLoadError picks out network failures. Server errors that carry non-empty text show
 * it; empty or absent text falls back to an app string resource. Some error types always use the
 * app string, and Error.HandlingData gives null.
 */
package ru.velsalin.gpsmonitorNew;

import android.app.Application;
import android.content.Context;

import com.google.gson.stream.MalformedJsonException;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.annotation.Config;
import org.robolectric.RuntimeEnvironment;

import java.io.IOException;
import java.net.SocketTimeoutException;
import java.net.UnknownHostException;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertNull;
import static org.junit.Assert.assertTrue;

/**
 * The text the user sees for each error the server or the network gives.
 */
@RunWith(RobolectricTestRunner.class)
@Config(application = Application.class)
public class ErrorTest {

    /**
     * The Robolectric application supplies the resources that both the expected strings and
     * Error.getMessage read.
     */
    private final Context context = RuntimeEnvironment.getApplication();

    private String message(Throwable e) {
        return Error.getMessage(context, e);
    }

    @Test
    public void serverTextIsShownWhenItHasOne() {
        assertEquals("Группа закрыта", message(new Error.Forbidden("Группа закрыта")));
        assertEquals("Нет устройства", message(new Error.NoMoreItems("Нет устройства")));
    }

    @Test
    public void emptyServerTextFallsBackToTheAppText() {
        assertEquals(context.getString(R.string.error_forbidden), message(new Error.Forbidden("")));
        // NoMoreItems built without text falls back just as an empty text does.
        assertEquals(context.getString(R.string.error_empty), message(new Error.NoMoreItems()));
        assertEquals(context.getString(R.string.error_too_many_requests), message(new Error.TooManyRequests()));
        // The server's status line is not shown; a ServerError maps to the app's server text.
        assertEquals(context.getString(R.string.error_server), message(new Error.ServerError("HTTP 500 Internal Server Error")));
    }

    @Test
    public void someErrorsAlwaysUseTheAppText() {
        // Redirect and ClientError ignore the text they carry.
        assertEquals(context.getString(R.string.error_redirect), message(new Error.Redirect("https://x.example")));
        assertEquals(context.getString(R.string.error_client), message(new Error.ClientError("bad")));
        assertEquals(context.getString(R.string.error_malformed_json), message(new MalformedJsonException("x")));
        // A plain runtime exception such as NullPointerException counts as a data-handling
        // failure.
        assertEquals(context.getString(R.string.error_handling_data), message(new NullPointerException()));
        // HandlingData alone has no message at all, so callers must expect null.
        assertNull(message(new Error.HandlingData()));
    }

    @Test
    public void networkFailuresAreLoadErrors() {
        assertTrue(Error.isLoadError(new SocketTimeoutException()));
        assertTrue(Error.isLoadError(new UnknownHostException()));
        // Only specific network subtypes count: a plain IOException does not, and neither does a
        // server error.
        assertFalse(Error.isLoadError(new IOException()));
        assertFalse(Error.isLoadError(new Error.ServerError("x")));
        // The host name in the exception is not shown; the network text replaces it.
        assertEquals(context.getString(R.string.error_network), message(new UnknownHostException("host")));
    }
}
