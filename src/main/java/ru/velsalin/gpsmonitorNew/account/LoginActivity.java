/*
 * Runs the sign-in screen that the account authenticator opens. It gets location permission,
 * obtains a device location, registers the device with the server through the model, then creates
 * the Android account and returns its name and token to the caller. Control starts at init, which
 * either asks for permission or calls register. register tries the last known location and falls
 * back to checkLocationSettings, which may start a system resolution dialog and then requests a
 * one-shot location update. Every return from a settings screen or the resolution dialog restarts
 * at init. locationCallback is replaced before each new request and removed in onDestroy.
 */
package ru.velsalin.gpsmonitorNew.account;

import android.accounts.Account;
import android.accounts.AccountAuthenticatorActivity;
import android.accounts.AccountManager;
import android.content.ContentResolver;
import android.content.Context;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.os.Bundle;
import android.provider.ContactsContract;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.text.TextUtils;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.gms.common.api.ApiException;
import com.google.android.gms.common.api.ResolvableApiException;
import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;
import com.google.android.gms.location.LocationSettingsRequest;
import com.google.android.gms.location.LocationSettingsResponse;
import com.google.android.gms.location.LocationSettingsStatusCodes;
import com.google.android.gms.location.SettingsClient;
import com.google.android.gms.tasks.Task;
import com.google.firebase.iid.FirebaseInstanceId;

import java.io.InterruptedIOException;
import java.net.UnknownHostException;
import java.util.HashMap;
import java.util.Locale;

import javax.inject.Inject;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.DeviceId;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.ImgSize;
import ru.velsalin.gpsmonitorNew.view.BaseActivity;
import ru.velsalin.gpsmonitorNew.view.dialogs.LocationPermissionsRationaleDlg;

import rx.Subscriber;

public class LoginActivity extends AccountAuthenticatorActivity implements BaseActivity {
    /**
     * Registration goes ahead only when both of these are granted; the checks look at every entry
     * instead of stopping at the first one.
     */
    private String[] locationPermissionList = new String[]{
            android.Manifest.permission.ACCESS_COARSE_LOCATION,
            android.Manifest.permission.ACCESS_FINE_LOCATION};
    /**
     * These permissions only decide whether contact sync is switched on for the new account;
     * registration does not wait for them.
     */
    private String[] contactsPermissionList = new String[]{
            android.Manifest.permission.GET_ACCOUNTS,
            android.Manifest.permission.READ_CONTACTS,
            android.Manifest.permission.WRITE_CONTACTS};

    @Inject
    protected IModel model;
    @Inject
    FirebaseInstanceId firebaseInstanceId;

    /**
     * Only one of the two containers is visible at a time; showLoginProgress and
     * showNeedLocationPermissionError swap them.
     */
    @BindView(R.id.login_progress_container)
    ViewGroup loginProgressContainer;
    @BindView(R.id.no_location_permission_container)
    ViewGroup noLocationPermissionContainer;

    /**
     * The current listener for location updates, or null. It is kept so it can be removed before
     * being replaced and when the activity is destroyed.
     */
    private LocationCallback locationCallback;

    @OnClick(R.id.grant_location_perm_btn)
    public void grantLocationPermissionClicked() {
        // Opens this app's details page in system settings, where the user can grant the
        // permission by hand. On return, onActivityResult restarts init.
        Intent intent = new Intent();
        intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
        Uri uri = Uri.fromParts("package", getPackageName(), null);
        intent.setData(uri);
        startActivityForResult(intent, Const.GRANT_PERMISSIONS_IN_SETTINGS_REQUEST);
    }

    @Override
    public void onCreate(final Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // Injection must come before init, because register and requestRegister use model and
        // firebaseInstanceId.
        App.getComponent().inject(this);
        setContentView(R.layout.activity_login);
        // Views must be bound before init, which may change their visibility.
        ButterKnife.bind(this);
        init();
    }

    private void init() {
        // This is the starting point of the flow and is re-entered after each settings screen,
        // resolution dialog or null-location retry.
        if (!isLocationPermissionsGranted()) {
            handleLocationPermissionsDenied();
        } else {
            register();
        }
    }

    private boolean isLocationPermissionsGranted() {
        boolean result = true;
        // One missing permission is enough for false; for example, coarse granted and fine denied
        // gives false.
        for (String perm : locationPermissionList) {
            if (ActivityCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Uses the same all-must-pass check over the contacts list; the result only decides whether
     * contact sync is enabled.
     */
    private boolean isContactsPermissionsGranted() {
        boolean result = true;
        for (String perm : contactsPermissionList) {
            if (ActivityCompat.checkSelfPermission(this, perm) != PackageManager.PERMISSION_GRANTED) {
                result = false;
            }
        }
        return result;
    }

    private void handleLocationPermissionsDenied() {
        // When the system asks for a rationale, the permission request is made from the dialog's
        // callback instead of right away.
        if (shouldShowLocationPermissionsRationale()) {
            LocationPermissionsRationaleDlg dialog = new LocationPermissionsRationaleDlg(this,
                    () -> requestLocationPermission());
            dialog.show();
        } else {
            requestLocationPermission();
        }
    }

    private boolean shouldShowLocationPermissionsRationale() {
        boolean result = false;
        // Returns true if the system wants a rationale for at least one of the two permissions.
        for (String perm : locationPermissionList) {
            if (ActivityCompat.shouldShowRequestPermissionRationale(this, perm)) {
                result = true;
            }
        }
        return result;
    }

    private void requestLocationPermission() {
        // The answer arrives in onRequestPermissionsResult under
        // Const.LOCATION_PERMISSIONS_REQUEST.
        ActivityCompat.requestPermissions(this, locationPermissionList, Const.LOCATION_PERMISSIONS_REQUEST);
    }

    private void register() {
        // Permissions are checked again because register is also reached from
        // onRequestPermissionsResult. Without both, the flow goes back to asking.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            // Shows progress and hides the permission-error view before the asynchronous lookup
            // starts.
            showLoginProgress();
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient((Context) this);
            // A null last location and an ApiException both lead to checkLocationSettings, which
            // then asks for a fresh fix.
            fusedLocationClient.getLastLocation()
                    .addOnCompleteListener(locationTask -> {
                        try {
                            Location location = locationTask.getResult(ApiException.class);
                            if (location != null) {
                                requestRegister(location);
                            } else {
                                checkLocationSettings();
                            }
                        } catch (ApiException e) {
                            e.printStackTrace();
                            checkLocationSettings();
                        }
                    });
        } else {
            handleLocationPermissionsDenied();
        }
    }

    private void checkLocationSettings() {
        // A high-accuracy request with zero intervals and a single update asks for exactly one
        // fresh fix as soon as possible.
        LocationRequest locationRequest = new LocationRequest();
        locationRequest.setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY);
        locationRequest.setInterval(0);
        locationRequest.setFastestInterval(0);
        locationRequest.setNumUpdates(1);

        LocationSettingsRequest.Builder builder = new LocationSettingsRequest.Builder();
        builder.addLocationRequest(locationRequest);

        SettingsClient client = LocationServices.getSettingsClient((Context) this);
        // The settings check reports whether the device's settings can satisfy this request before
        // any update is requested.
        Task<LocationSettingsResponse> task = client.checkLocationSettings(builder.build());

        task.addOnCompleteListener(locationSettingsResponseTask -> {
            try {
                LocationSettingsResponse response = locationSettingsResponseTask
                        .getResult(ApiException.class);
                // The settings already satisfy the request, so the one-shot update is started with
                // the same request object.
                requestLocationUpdate(locationRequest);
            } catch (ApiException e) {
                switch (e.getStatusCode()) {
                    case LocationSettingsStatusCodes.RESOLUTION_REQUIRED:
                        try {
                            // startResolutionForResult shows the system dialog for changing
                            // settings; its outcome comes back through onActivityResult with
                            // RESOLVE_API_EXCEPTION_REQUEST, which restarts init.
                            ResolvableApiException resolvable = (ResolvableApiException) e;
                            resolvable.startResolutionForResult(this, Const.RESOLVE_API_EXCEPTION_REQUEST);
                        } catch (Exception ex) {
                            ex.printStackTrace();
                        }
                        break;
                    case LocationSettingsStatusCodes.SETTINGS_CHANGE_UNAVAILABLE:
                        // When settings cannot be changed, the user is sent to the enable-location
                        // dialog only if location is switched off.
                        if (!isLocationServicesAvailable()) {
                            handleLocationServicesNotAvailable();
                        }
                        break;
                }
            }
        });

    }

    private void requestLocationUpdate(LocationRequest locationRequest) {
        // Rechecked because this runs later, from the settings task's callback.
        if (ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_COARSE_LOCATION) == PackageManager.PERMISSION_GRANTED
                && ActivityCompat.checkSelfPermission(this, android.Manifest.permission.ACCESS_FINE_LOCATION) == PackageManager.PERMISSION_GRANTED) {
            FusedLocationProviderClient fusedLocationClient = LocationServices.getFusedLocationProviderClient((Context) this);
            // Removing the previous callback first keeps at most one listener registered when this
            // method runs again, for example after a retry.
            if (locationCallback != null) {
                fusedLocationClient.removeLocationUpdates(locationCallback);
            }
            locationCallback = new LocationCallback() {
                        @Override
                        public void onLocationResult(LocationResult locationResult) {
                            super.onLocationResult(locationResult);
                            MyLog.i(getLogTag(), "onLocationResult()");
                            // With setNumUpdates(1), updates stop after this delivery, so a null
                            // fix here is not followed by another.
                            Location location = locationResult.getLastLocation();
                            if (location != null) {
                                requestRegister(location);
                            } else {
                                // A null fix with location switched off leads to the
                                // enable-location dialog. With location on, the null fix is
                                // reported silently and the user is offered a retry.
                                if (!isLocationServicesAvailable()) {
                                    handleLocationServicesNotAvailable();
                                } else {
                                    final String text = "updated location is null";
                                    MyLog.e(getLogTag(), text);
                                    if (ACRA.isInitialised()) {
                                        ACRA.getErrorReporter().handleSilentException(new Throwable(text));
                                    }
                                    AlertDialog.Builder builder = getAlertDialogBuilder();
                                    builder.setTitle(R.string.register_device_error);
                                    builder.setMessage(R.string.get_current_location_error);
                                    // Retry goes back to init, so permissions are checked again
                                    // before a new lookup.
                                    builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> init());
                                    builder.setCancelable(false);
                                    AlertDialog alertDialog = builder.create();
                                    if (alertDialog.getWindow() != null) {
                                        alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
                                    }
                                    alertDialog.show();
                                }
                            }
                        }

                        @Override
                        public void onLocationAvailability(LocationAvailability locationAvailability) {
                            super.onLocationAvailability(locationAvailability);
                            MyLog.i(getLogTag(), "onLocationAvailability(): " + locationAvailability.toString());
                            // Any report that location is unavailable opens the enable-location
                            // dialog.
                            if (!locationAvailability.isLocationAvailable()) {
                                handleLocationServicesNotAvailable();
                            }
                        }
                    };
            // With a null Looper, callbacks are delivered on the calling thread, which here is the
            // thread running the settings task listener.
            fusedLocationClient.requestLocationUpdates(locationRequest, locationCallback, null);
        } else {
            handleLocationPermissionsDenied();
        }
    }


    private void handleLocationServicesNotAvailable() {
        MyLog.i(getLogTag(), "Location services are not available");
        // The dialog cannot be cancelled, so the only way forward is the settings screen, and
        // returning from it restarts init.
        AlertDialog.Builder builder = new AlertDialog.Builder(this);
        builder.setTitle(R.string.location_service_disabled);
        builder.setMessage(R.string.enable_location_service_in_settings);
        builder.setPositiveButton(R.string.enable, (dialogInterface, i) -> {
            Intent intent = new Intent(
                    Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, Const.ENABLE_LOCATION_SERVICES_IN_SETTINGS_REQUEST);
        });
        AlertDialog alertDialog = builder.create();
        if (alertDialog.getWindow() != null) {
            alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
        }
        alertDialog.setCancelable(false);
        alertDialog.show();
    }

    private boolean isLocationServicesAvailable() {
        boolean result;
        // From KitKat the LOCATION_MODE setting is read. If the setting is missing, mode stays 0,
        // the same value as LOCATION_MODE_OFF, so location counts as off.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.KITKAT) {
            int mode = 0;
            try {
                mode = Settings.Secure.getInt(getContentResolver(), Settings.Secure.LOCATION_MODE);
            } catch (Settings.SettingNotFoundException e) {
                e.printStackTrace();
            }
            result = mode != Settings.Secure.LOCATION_MODE_OFF;
        } else {
            // Older versions list the enabled providers as a string; an empty or null string means
            // none are on.
            String locationProviders = Settings.Secure.getString(getContentResolver(), Settings.Secure.LOCATION_PROVIDERS_ALLOWED);
            result = !TextUtils.isEmpty(locationProviders);
        }
        return result;
    }

    @Override
    public void onRequestPermissionsResult(int requestCode, @NonNull String[] permissions, @NonNull int[] grantResults) {
        // Results for any other request code are ignored here.
        if (requestCode == Const.LOCATION_PERMISSIONS_REQUEST) {
            boolean granted = true;
            // Every entry must be granted. An empty grantResults array leaves granted true and
            // calls register, which checks the permissions again itself.
            for (int res : grantResults) {
                if (res != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                register();
            } else {
                // Denial shows the permission-error view, whose button opens the app's settings
                // page, instead of asking again.
                showNeedLocationPermissionError();
            }
        }
    }

    @Override
    protected void onActivityResult(int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i(getLogTag(), "onActivityResult()");
        // All three request codes restart the flow at init whatever the resultCode, so the current
        // permission and settings state is read again.
        switch (requestCode) {
            case Const.GRANT_PERMISSIONS_IN_SETTINGS_REQUEST:
                init();
                break;
            case Const.ENABLE_LOCATION_SERVICES_IN_SETTINGS_REQUEST:
                init();
                break;
            case Const.RESOLVE_API_EXCEPTION_REQUEST:
                init();
                break;
        }
    }

    private void requestRegister(@NotNull Location location) {
        MyLog.i(getLogTag(), "requestRegister()");
        // The location is stored before the network call, so it is saved even if registration
        // fails.
        TrayPrefs.setLastKnownLocation(this, location);
        String lang = Locale.getDefault().getLanguage();
        // The server gets the UI language, the fix, the device id and the Firebase token, and the
        // response is mapped to a Device.
        model.register(lang, location, new HashMap<>(), DeviceId.get()
                , getFirebaseToken())
                .map(new DeviceMapper())
                .doOnNext(deviceVO -> {
                    // doOnNext runs before the subscriber's onNext, so the first-start flag and
                    // the device's base info are saved before the account is created.
                    Prefs.setFirstStart(this, false);
                    if (deviceVO != null) {
                        saveMyDeviceBaseInfo(deviceVO);
                    }
                })
                .doOnError(e -> {
                    e.printStackTrace();
                    // Timeouts and unknown hosts are not sent to ACRA; every other error is
                    // reported silently.
                    if (!(e instanceof InterruptedIOException) && !(e instanceof UnknownHostException)) {
                        if (ACRA.isInitialised()) {
                            ACRA.getErrorReporter().handleSilentException(e);
                        }
                    }
                })
                .subscribe(new Subscriber<Device>() {
                    @Override
                    public void onCompleted() {

                    }

                    @Override
                    public void onError(Throwable e) {
                        e.printStackTrace();
                        AlertDialog.Builder builder = new AlertDialog.Builder(LoginActivity.this);
                        // Connectivity errors get a retry that resends the same location; any
                        // other error only offers to close the activity.
                        if (e instanceof InterruptedIOException || e instanceof UnknownHostException) {
                            builder.setTitle(ru.velsalin.gpsmonitorNew.Error.getMessage(LoginActivity.this, e));
                            builder.setPositiveButton(R.string.retry, (dialogInterface, i) -> requestRegister(location));
                        } else {
                            builder.setMessage(R.string.register_device_error);
                            // Finishing without an authenticator result makes
                            // AccountAuthenticatorActivity report the request as canceled.
                            builder.setPositiveButton(R.string.ok, (dialogInterface, i) -> finish());
                        }
                        AlertDialog alertDialog = builder.create();
                        alertDialog.setCancelable(false);
                        if (alertDialog.getWindow() != null) {
                            alertDialog.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
                        }
                        alertDialog.show();
                    }

                    @Override
                    public void onNext(Device deviceVO) {
                        MyLog.i("LoginActivity", "next");
                        // The device id serves as both account name and token; for example, id 42
                        // gives account "42" with token "42", the same values
                        // Authenticator.getAuthToken returns.
                        String accountName = String.valueOf(deviceVO.getId());
                        final String accountType = Authenticator.ACCOUNT_TYPE;
                        Account account = new Account(accountName, accountType);
                        AccountManager am = AccountManager.get(LoginActivity.this);
                        // No password or user data is stored. addAccountExplicitly returns false
                        // if the account already exists, and the flow continues either way.
                        am.addAccountExplicitly(account, null, null);
                        if (isContactsPermissionsGranted()) {
                            // Contact sync is switched on only when all three contacts permissions
                            // are granted.
                            ContentResolver.setSyncAutomatically(account, ContactsContract.AUTHORITY, true);
                        }
                        String authToken = String.valueOf(deviceVO.getId());
                        final Intent intent = new Intent();
                        intent.putExtra(AccountManager.KEY_ACCOUNT_NAME, accountName);
                        intent.putExtra(AccountManager.KEY_ACCOUNT_TYPE, accountType);
                        intent.putExtra(AccountManager.KEY_AUTHTOKEN, authToken);
                        // Passing the extras to setAccountAuthenticatorResult lets the base
                        // activity deliver them to the waiting AccountAuthenticatorResponse when
                        // finish runs.
                        setAccountAuthenticatorResult(intent.getExtras());
                        setResult(RESULT_OK, intent);
                        finish();
                    }
                });
    }

    public void saveMyDeviceBaseInfo(@NotNull Device deviceVO) {
        // Only the small image link is stored, together with the device id and name.
        String imgUrl = deviceVO.getMainImageLink(ImgSize.SMALL);
        Prefs.setMyDevice(this, deviceVO.getId(), deviceVO.getName(), imgUrl);
    }

    private String getFirebaseToken() {
        // FirebaseInstanceId.getToken returns null until a token has been generated; the value is
        // passed on unchanged.
        return firebaseInstanceId.getToken();
    }

    private String getLogTag() {
        return getClass().getSimpleName();
    }

    @Override
    protected void onDestroy() {
        // Removing updates here stops callbacks once the activity is gone, and clearing the field
        // means this runs only once.
        if (locationCallback != null) {
            LocationServices.getFusedLocationProviderClient((Context) this).removeLocationUpdates(locationCallback);
            locationCallback = null;
        }
        super.onDestroy();
    }

    @Override
    public AlertDialog.Builder getAlertDialogBuilder() {
        return new AlertDialog.Builder(this);
    }

    private void showNeedLocationPermissionError() {
        loginProgressContainer.setVisibility(View.GONE);
        noLocationPermissionContainer.setVisibility(View.VISIBLE);
    }

    private void showLoginProgress() {
        loginProgressContainer.setVisibility(View.VISIBLE);
        noLocationPermissionContainer.setVisibility(View.GONE);
    }
}
