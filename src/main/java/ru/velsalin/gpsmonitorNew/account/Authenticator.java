/*
 * Plugs the app into the Android account framework. addAccount hands back an Intent that opens
 * LoginActivity and carries the framework's response object, so that activity can reply to the
 * caller. getAuthToken asks the injected model, on the calling thread, for this device's record,
 * keyed by DeviceId.get() and the Firebase token. If the server returns an item, the device id
 * becomes both the account name and the token; otherwise the same login Intent is returned. The
 * remaining callbacks only log and return null.
 */
package ru.velsalin.gpsmonitorNew.account;

import android.accounts.AbstractAccountAuthenticator;
import android.accounts.Account;
import android.accounts.AccountAuthenticatorResponse;
import android.accounts.AccountManager;
import android.accounts.NetworkErrorException;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import com.google.firebase.iid.FirebaseInstanceId;

import java.util.HashMap;

import javax.inject.Inject;

import org.acra.ACRA;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.model.dto.WithItem;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;

import rx.Observable;

public class Authenticator extends AbstractAccountAuthenticator {
    /**
     * Both constants hold the same string. LoginActivity uses ACCOUNT_TYPE when it creates the
     * account, and AUTHTOKEN_TYPE is the only type getAuthTokenLabel labels.
     */
    public static final String AUTHTOKEN_TYPE = "ru.velsalin.gpsmonitorNew";
    public static final String ACCOUNT_TYPE = "ru.velsalin.gpsmonitorNew";
    private final Context context;

    /**
     * Set by App.getComponent().inject in the constructor and null before that.
     */
    @Inject
    IModel model;

    public Authenticator(Context context) {
        super(context);
        this.context = context;
        // Injection has to happen here, because getAuthToken dereferences model as soon as the
        // framework calls it.
        App.getComponent().inject(this);
    }

    @Override
    public Bundle addAccount(AccountAuthenticatorResponse response, String accountType, String authTokenType, String[] requiredFeatures, Bundle options) {
        MyLog.i(getLogTag(), "addAccount()");
        final Bundle result = new Bundle();
        try {
            Intent i = new Intent(context, LoginActivity.class);
            // LoginActivity later uses this response to deliver its result to whoever started the
            // add-account request.
            i.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
            result.putParcelable(AccountManager.KEY_INTENT, i);
        } catch (Exception e) {
            e.printStackTrace();
            if (ACRA.isInitialised()) {
                // The false argument keeps the app running after the report is sent.
                ACRA.getErrorReporter().handleException(e, false);
            }
        }
        return result;
    }


    @Override
    public Bundle getAuthToken(AccountAuthenticatorResponse response, Account account, String authTokenType, Bundle loginOptions) {
        try {
            MyLog.i(getLogTag(), "getAuthToken()");
            final Bundle result = new Bundle();
            // toBlocking().first() waits on the current thread for the first emission. An empty
            // stream makes first() throw, which ends up in the catch below.
            WithItem<DeviceD> deviceResp = model
                    .getMyDeviceInfoAuth(new HashMap<>(), DeviceId.get()
                            , FirebaseInstanceId.getInstance().getToken())
                    .toBlocking().first();
            // A failed response and a missing item are handled the same way: the caller gets an
            // Intent to start login instead of a token.
            if (!deviceResp.ok() || deviceResp.getItem() == null) {
                MyLog.i(getLogTag(), "getAuthToken(): not logged in");
                final Intent intent = new Intent(context, LoginActivity.class);
                intent.putExtra(AccountManager.KEY_ACCOUNT_AUTHENTICATOR_RESPONSE, response);
                result.putParcelable(AccountManager.KEY_INTENT, intent);
            } else {
                // The single item is wrapped in an Observable only to reuse DeviceMapper, and the
                // mapped Device is taken synchronously.
                Device device = Observable.just(deviceResp.getItem()).map(new DeviceMapper())
                        .toBlocking().first();
                MyLog.i(getLogTag(), "getAuthToken(): logged in");
                // The token is just the device id as text. For example, id 42 gives account name
                // "42" and token "42", the same values LoginActivity writes when it creates the
                // account.
                String authToken = String.valueOf(device.getId());
                String name = String.valueOf(device.getId());
                result.putString(AccountManager.KEY_ACCOUNT_NAME, name);
                result.putString(AccountManager.KEY_ACCOUNT_TYPE, ACCOUNT_TYPE);
                result.putString(AccountManager.KEY_AUTHTOKEN, authToken);
            }
            return result;
        } catch (Exception e) {
            e.printStackTrace();
            if (ACRA.isInitialised()) {
                ACRA.getErrorReporter().handleException(e, false);
            }
            // Any exception is printed, reported if ACRA is running, and answered with a Bundle
            // holding neither a token nor an Intent.
            return new Bundle();
        }
    }

    /**
     * This callback and the next three only log the call and return null, with no Bundle for the
     * framework.
     */
    @Override
    public Bundle editProperties(AccountAuthenticatorResponse response, String accountType) {
        MyLog.i(getLogTag(), "editProperties()");
        return null;
    }

    @Override
    public Bundle confirmCredentials(AccountAuthenticatorResponse response, Account account, Bundle bundle) throws NetworkErrorException {
        MyLog.i(getLogTag(), "confirmCredentials()");
        return null;
    }

    @Override
    public Bundle updateCredentials(AccountAuthenticatorResponse response, Account account, String s, Bundle bundle) throws NetworkErrorException {
        MyLog.i(getLogTag(), "updateCredentials()");
        return null;
    }

    @Override
    public Bundle hasFeatures(AccountAuthenticatorResponse response, Account account, String[] strings) throws NetworkErrorException {
        MyLog.i(getLogTag(), "hasFeatures()");
        return null;
    }

    @Override
    public String getAuthTokenLabel(String authTokenType) {
        MyLog.i(getLogTag(), "getAuthTokenLabel()");
        // Only the app's own token type gets a label; any other type yields null.
        if (authTokenType.equals(AUTHTOKEN_TYPE)) {
            return context.getString(R.string.authlabel);
        }
        return null;
    }

    private String getLogTag() {
        // Log entries are tagged with the runtime class's simple name, so a subclass would log
        // under its own name.
        return getClass().getSimpleName();
    }
}
