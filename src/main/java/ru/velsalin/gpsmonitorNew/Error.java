package ru.velsalin.gpsmonitorNew;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;

import com.google.gson.stream.MalformedJsonException;

import java.io.InterruptedIOException;
import java.io.Serializable;
import java.net.SocketException;
import java.net.UnknownHostException;
import java.util.List;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import retrofit2.adapter.rxjava.HttpException;

import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Input;

/**
 * Abstract with private constructors, so only the nested classes can extend it. Each one is mapped
 * to user-facing text in getMessage.
 */
@SuppressWarnings("WeakerAccess")
public abstract class Error extends Exception implements Serializable {

    private Error() {
    }

    private Error(String message) {
        super(message);
    }

    /**
     * Returns the text to show the user. Types that are not matched (AuthNeed, ResetContent,
     * NeedConfirm, HandlingData, other Throwables) keep e.getMessage(), which may be null.
     */
    public static String getMessage(@NotNull Context context, @NotNull Throwable e) {
        String message = e.getMessage();
        if (e instanceof NoMoreItems) {
            NoMoreItems errorNoMoreItems = ((NoMoreItems) e);
            if (TextUtils.isEmpty(errorNoMoreItems.getMessage()))
                message = context.getString(R.string.error_empty);
            else
                message = errorNoMoreItems.getMessage();
        } else if (e instanceof Redirect) {
            // Redirect and ClientError always replace the server text. Most other branches fall
            // back to a string resource only when the message is empty.
            message = context.getString(R.string.error_redirect);
        } else if (e instanceof AuthError) {
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.error_auth);
        } else if (e instanceof Forbidden) {
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.error_forbidden);
        } else if (e instanceof NotFound) {
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.error_not_found);
        } else if (e instanceof HttpConflict) {
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.error_http_conflict);
        } else if (e instanceof UpgradeRequired) {
            // The literal contains real backslashes and quotes, matching the server's escaped
            // text. That text and an empty message mean there is no upgrade link.
            if (TextUtils.isEmpty(message) || "\\\"uid\\\" is not specified".equals(message)) {
                message = context.getString(R.string.error_upgrade_required);
            } else {
                // Any other message is taken as the URL to open. This shows a dialog, so the
                // Context must be able to host one, such as an Activity.
                Uri uri = Uri.parse(message);
                Intent intent = new Intent(Intent.ACTION_VIEW, uri);
                message = context.getString(R.string.error_upgrade_required);
                AlertDialog.Builder adb = new AlertDialog.Builder(context)
                        .setTitle(R.string.error_upgrade_required)
                        .setPositiveButton(R.string.dialog_upgrade, (d, w) -> context.startActivity(intent))
                        .setNegativeButton(R.string.dialog_cancel, null);
                adb.show();
            }
        } else if (e instanceof TooManyRequests) {
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.error_too_many_requests);
        } else if (e instanceof ServerError) {
            // Replaces the stock HTTP 500 status text with the localized server error.
            if (TextUtils.isEmpty(message) || message.equals("HTTP 500 Internal Server Error"))
                message = context.getString(R.string.error_server);
        } else if (e instanceof PermissionDenied) {
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.error_permission_denied);
        } else if (e instanceof ClientError) {
            message = context.getString(R.string.error_client);
        } else if (e instanceof UnknownStatus) {
            if (TextUtils.isEmpty(message))
                message = context.getString(R.string.error_unknown_status);
        } else if (e instanceof HttpException) {
            message = context.getString(R.string.error_server);
        } else if (Error.isLoadError(e)) {
            message = context.getString(R.string.error_network);
        } else if ((e instanceof MalformedJsonException) || (e instanceof NullResponse)) {
            message = context.getString(R.string.error_malformed_json);
            // ACRA.init may have failed at startup. With false, the report is sent while the app
            // keeps running.
            if (ACRA.isInitialised())
                ACRA.getErrorReporter().handleException(e, false);
        } else if ((e instanceof NullPointerException) || (e instanceof IndexOutOfBoundsException)) {
            message = context.getString(R.string.error_handling_data);
            if (ACRA.isInitialised())
                ACRA.getErrorReporter().handleException(e, false);
        }
        // Logs the class name of every error passed in, matched or not.
        MyLog.i("Type", e.getClass().getSimpleName());

        return message;
    }

    public static boolean isLoadError(Throwable e) {
        return (e instanceof InterruptedIOException) ||
                (e instanceof SocketException) ||
                (e instanceof UnknownHostException);
    }

    public static class NoMoreItems extends Error {
        public NoMoreItems(String message) {
            super(message);
        }

        @SuppressWarnings("unused")
        public NoMoreItems() {
            super();
        }
    }

    public static class Redirect extends Error {
        @SuppressWarnings("unused")
        public Redirect(String message) {
            super(message);
        }
    }

    public static class AuthNeed extends Error {
        @SuppressWarnings("unused")
        public AuthNeed(String message) {
            super(message);
        }
    }

    public static class AuthError extends Error {
        @SuppressWarnings("unused")
        public AuthError(String message) {
            super(message);
        }
    }

    public static class Forbidden extends Error {
        @SuppressWarnings("unused")
        public Forbidden(String message) {
            super(message);
        }
    }

    public static class NotFound extends Error {
        @SuppressWarnings("unused")
        public NotFound(String message) {
            super(message);
        }
    }

    public static class HttpConflict extends Error {
        @SuppressWarnings("unused")
        public HttpConflict(String message) {
            super(message);
        }
    }

    public static class ResetContent extends Error {
        @SuppressWarnings("unused")
        public ResetContent(String message) {
            super(message);
        }
    }

    public static class NeedConfirm extends Error {
        @Nullable
        private List<Input> inputList;

        public NeedConfirm(String message) {
            super(message);
        }

        @SuppressWarnings("unused")
        @Nullable
        public List<Input> getInputList() {
            return inputList;
        }

        public void setInputList(@Nullable List<Input> inputList) {
            this.inputList = inputList;
        }
    }

    public static class UpgradeRequired extends Error {
        public UpgradeRequired(String message) {
            super(message);
        }
    }

    public static class TooManyRequests extends Error {
        @SuppressWarnings("unused")
        public TooManyRequests() {
            super();
        }

        public TooManyRequests(String message) {
            super(message);
        }
    }

    public static class ServerError extends Error {
        public ServerError(String message) {
            super(message);
        }
    }

    public static class PermissionDenied extends Error {
        @SuppressWarnings("unused")
        public PermissionDenied() {
            super();
        }

        public PermissionDenied(String message) {
            super(message);
        }
    }

    public static class ClientError extends Error {
        public ClientError(String message) {
            super(message);
        }
    }

    public static class UnknownStatus extends Error {
        public UnknownStatus(String message) {
            super(message);
        }
    }

    /**
     * Has no message. getMessage maps it to error_malformed_json and reports it.
     */
    public static class NullResponse extends Error {
    }

    /**
     * Has no message and no branch in getMessage, so getMessage returns null for it.
     */
    public static class HandlingData extends Error {
    }
}
