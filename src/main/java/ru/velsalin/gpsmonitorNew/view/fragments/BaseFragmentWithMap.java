/*
 * Base map screen for fragments. On init it checks the location and storage permissions and asks
 * for any that are missing, with a rationale dialog when needed. Only when both are granted does
 * it build a Google or OSM map wrapper, chosen from preferences. While resumed it receives
 * fused-location fixes, saves each as the last known location and pushes it to the map; the
 * presenter's data load starts once the map can be interacted with. Presenter results arrive
 * through the show methods and go to the wrapper and the device info panel, and denied permissions
 * switch the screen to a list of missing groups with a button into app settings.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.Manifest;
import android.annotation.TargetApi;
import android.content.Intent;
import android.content.pm.PackageManager;
import android.location.Location;
import android.net.Uri;
import android.os.Build;
import android.provider.Settings;
import android.support.annotation.NonNull;
import android.support.v4.app.ActivityCompat;
import android.support.v7.app.AlertDialog;
import android.support.v7.widget.LinearLayoutManager;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.BindView;
import butterknife.OnClick;

import com.google.android.gms.location.FusedLocationProviderClient;
import com.google.android.gms.location.LocationAvailability;
import com.google.android.gms.location.LocationCallback;
import com.google.android.gms.location.LocationRequest;
import com.google.android.gms.location.LocationResult;
import com.google.android.gms.location.LocationServices;

import java.util.List;

import org.acra.ACRA;
import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.Const;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.Prefs;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.other.exceptions.PermissionDeniedException;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.view.adapters.PermissionGroupListAdapter;
import ru.velsalin.gpsmonitorNew.view.custom.DeviceInfoContainer;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.WithDeviceInfoContainer;
import ru.velsalin.gpsmonitorNew.view.dialogs.ChooseTimeIntervalDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.LocationAndStoragePermissionsRationaleDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.LocationPermissionsRationaleDlg;
import ru.velsalin.gpsmonitorNew.view.dialogs.StoragePermissionsRationaleDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;
import ru.velsalin.gpsmonitorNew.view.map.IMapInitListener;
import ru.velsalin.gpsmonitorNew.view.map.IMapWrapper;
import ru.velsalin.gpsmonitorNew.view.map.MapProvider;
import ru.velsalin.gpsmonitorNew.view.map.google.GoogleMapWrapper;
import ru.velsalin.gpsmonitorNew.view.map.osm.OsmMapWrapper;

public abstract class BaseFragmentWithMap
    extends BaseFragment
    implements PageWithMap, WithDeviceInfoContainer {

    /**
     * Set by showDevice and cleared by onDeviceContainerHidden.
     */
    protected boolean deviceShowing;
    /**
     * Null until setUpMap runs with every permission granted, and it stays null if the stored
     * provider matches neither switch case; every dereference in this class is guarded by a null
     * check.
     */
    protected @Nullable IMapWrapper mapWrapper;

    @BindView(R.id.toolbar) MyToolbar toolbar;
    @BindView(R.id.map_container) protected FrameLayout mapContainer;
    @BindView(R.id.permission_list) protected RecyclerView permissionListView;
    @BindView(R.id.grant_permissions_btn) protected Button grantPermissionsBtn;
    @BindView(R.id.device_info_container) DeviceInfoContainer deviceInfoContainer;
    @BindView(R.id.map_menu) ViewGroup mapMenu;

    /**
     * Both entries must be granted for isLocationPermissionsGranted to pass, and they are always
     * requested together.
     */
    private String[] locationPermissionList = {
        Manifest.permission.ACCESS_COARSE_LOCATION,
        Manifest.permission.ACCESS_FINE_LOCATION,
    };
    /**
     * Storage list used from API 16 on, where READ_EXTERNAL_STORAGE exists;
     * getStoragePermissionList picks between this list and the older one.
     */
    @TargetApi(Build.VERSION_CODES.JELLY_BEAN)
    private String[] storagePermissionList = {
        Manifest.permission.READ_EXTERNAL_STORAGE,
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };
    /**
     * Used below API 16, where only the write permission is requested.
     */
    private String[] storagePermissionListOld = {
        Manifest.permission.WRITE_EXTERNAL_STORAGE,
    };

    /**
     * Implemented by subclasses; getMyMoviesClicked sends the chosen time interval to this
     * presenter.
     */
    protected abstract MapPresenter getMapPresenter ();

    @OnClick(R.id.my_position_ib)
    public void showMyDeviceMarker () {
        if (mapWrapper != null) {
            mapWrapper.showMyLocation();
        }
    }

    /**
     * The presenter is called only when the dialog reports OK, so cancelling the dialog requests
     * nothing.
     */
    @OnClick(R.id.get_my_movies_ib)
    public void getMyMoviesClicked () {
        ChooseTimeIntervalDlg dlg = new ChooseTimeIntervalDlg(
            activityCallback,
            null,
            (status, modelType, startIntervalS, endIntervalS) -> {
                if (status == ChooseTimeIntervalDlg.ResultStatus.OK) {
                    getMapPresenter().getMyMovies(modelType, startIntervalS, endIntervalS);
                }
            }
        );
        dlg.show();
    }

    /**
     * Location monitoring is tied to resume and pause, so updates run only while the fragment is
     * in the foreground; onPause undoes each step taken here.
     */
    @Override
    public void onResume () {
        super.onResume();
        deviceInfoContainer.startDragging();
        startMyLocationMonitoring();
        if (mapWrapper != null) {
            mapWrapper.onFragmentResume();
        }
    }

    @Override
    public void onPause () {
        super.onPause();
        deviceInfoContainer.stopDragging();
        stopMyLocationMonitoring();
        if (mapWrapper != null) {
            mapWrapper.onFragmentPause();
        }
    }

    /**
     * Restores the persisted last fix, so the map shows a position before any new fix arrives.
     * With the location permission granted, it then registers locationCallback with the fused
     * client for new fixes; stopMyLocationMonitoring removes it.
     */
    private void startMyLocationMonitoring () {
        Location lastKnownLocation = TrayPrefs.getLastKnownLocation(getContext());
        if (lastKnownLocation != null) {
            setMyLocation(lastKnownLocation, isNeedToShowMyPosition());
        }
        // Fixes are requested at high accuracy every 10 000 ms; passing a null looper delivers the
        // callbacks on the calling thread's looper.
        if (isLocationPermissionsGranted()) {
            //noinspection MissingPermission
            LocationServices.getFusedLocationProviderClient(getContext()).requestLocationUpdates(
                LocationRequest.create().setPriority(LocationRequest.PRIORITY_HIGH_ACCURACY)
                    .setInterval(10_000), locationCallback, null);
        }
    }

    @Override
    public void onStart () {
        super.onStart();
        if (mapWrapper != null) {
            mapWrapper.onFragmentStart();
        }
    }

    @Override
    public void onStop () {
        super.onStop();
        if (mapWrapper != null) {
            mapWrapper.onFragmentStop();
        }
    }

    /**
     * Removes the same callback instance that was registered; this runs even when no updates were
     * registered because the permission was missing.
     */
    private void stopMyLocationMonitoring () {
        MyLog.i(getLogTag(), "stopMyLocationMonitoring()");
        FusedLocationProviderClient locationClient =
            LocationServices.getFusedLocationProviderClient(getContext());
        //noinspection MissingPermission
        locationClient.removeLocationUpdates(locationCallback);
    }

    /**
     * Registration and removal must use this one shared object. Each fix is passed with needToShow
     * false, so periodic updates move the marker without calling showMyLocation.
     */
    private LocationCallback locationCallback = new LocationCallback() {
        @Override
        public void onLocationResult (LocationResult result) {
            super.onLocationResult(result);
            MyLog.i(getLogTag(), "onLocationResult()");
            Location location = result.getLastLocation();
            if (location != null) {
                setMyLocation(location, false);
            } else {
                // A result without a location is logged and, when ACRA is initialised, reported
                // silently instead of failing.
                String s = "location is null";
                MyLog.e(getLogTag(), s);
                if (ACRA.isInitialised()) {
                    ACRA.getErrorReporter().handleSilentException(new Throwable(s));
                }
            }
        }

        @Override
        public void onLocationAvailability (LocationAvailability locationAvailability) {
            super.onLocationAvailability(locationAvailability);
            MyLog.i(getLogTag(), "onLocationAvailability(): " + locationAvailability.toString());
            // The dialog appears only when the fused provider reports no location and the system
            // location mode is also off; unavailable fixes while location is on are ignored.
            if (! locationAvailability.isLocationAvailable() && ! isLocationServicesAvailable()) {
                handleLocationServicesNotAvailable();
            }
        }
    };

    /**
     * Hides the permission views so they do not stay on screen from an earlier denial while
     * loading.
     */
    @Override
    public void showLoading () {
        super.showLoading();
        permissionListView.setVisibility(View.GONE);
        grantPermissionsBtn.setVisibility(View.GONE);
    }

    @Override
    public void showError (Throwable e, Presenter presenter) {
        // A permission denial replaces the content container with a list of the denied permission
        // groups and a button that opens this app's settings page; the return from that page
        // reaches onActivityResult, which reruns init.
        if (e instanceof PermissionDeniedException) {
            getContainer().setVisibility(View.GONE);
            PermissionDeniedException exc = (PermissionDeniedException) e;
            permissionListView.setVisibility(View.VISIBLE);
            LinearLayoutManager llm = new LinearLayoutManager(getContext());
            permissionListView.setLayoutManager(llm);
            PermissionGroupListAdapter adapter = new PermissionGroupListAdapter();
            permissionListView.setAdapter(adapter);
            adapter.setList(exc.getGroupInfoList());
            grantPermissionsBtn.setVisibility(View.VISIBLE);
            grantPermissionsBtn.setOnClickListener(v -> {
                Intent intent = new Intent();
                intent.setAction(Settings.ACTION_APPLICATION_DETAILS_SETTINGS);
                Uri uri = Uri.fromParts("package", getContext().getPackageName(), null);
                intent.setData(uri);
                startActivityForResult(intent, Const.GRANT_PERMISSIONS_IN_SETTINGS_REQUEST);
            });
        } else {
            super.showError(e, presenter);
        }
    }

    /**
     * Each branch requests only what is absent, and onRequestPermissionsResult calls init again
     * after a full grant. Example: with neither group granted, the combined request runs; if the
     * user grants only location, init is not rerun, but on the next call location passes and the
     * storage branch is taken. setUpMap is reached only when both groups pass.
     */
    protected void init () {
        MyLog.i(getLogTag(), "init()");
        if (! isLocationPermissionsGranted() && ! isStoragePermissionsGranted()) {
            handleLocationAndStoragePermissionsDenied();
        } else if (! isLocationPermissionsGranted()) {
            handleLocationPermissionsDenied();
        } else if (! isStoragePermissionsGranted()) {
            handleStoragePermissionsDenied();
        } else {
            setUpMap();
        }
    }

    /**
     * Reverse of showDevice: it clears deviceShowing, restores the default title and drawer
     * indicator, shows the map menu again and removes the drawn movies.
     */
    @Override
    public void onDeviceContainerHidden () {
        deviceShowing = false;
        activityCallback.setTitle(getTitle());
        activityCallback.setDrawerIndicatorEnabled(true);
        activityCallback.updateMenu();
        mapMenu.setVisibility(View.VISIBLE);
        if (mapWrapper != null) {
            mapWrapper.clearDeviceMovies();
        }
    }

    /**
     * Consumes back only to hide an open device panel; returning false leaves back handling to the
     * caller.
     */
    @Override
    public boolean handleBackPressed () {
         if (deviceInfoContainer.isShown()) {
            deviceInfoContainer.hide();
            return true;
        }
        return false;
    }

    /**
     * Default title restored when the device panel closes; subclasses may override it.
     */
    protected String getTitle () {
        return getContext().getString(R.string.app_name);
    }

    @Override
    public int getCurrentMapHeight () {
        return mapContainer.getHeight();
    }

    /**
     * The dialog cannot be cancelled and has only the enable button, so it leads to the location
     * settings screen; its request code brings control back to onActivityResult.
     */
    private void handleLocationServicesNotAvailable () {
        MyLog.i(getLogTag(), "Location services are not available");
        android.support.v7.app.AlertDialog.Builder builder =
                new android.support.v7.app.AlertDialog.Builder(getContext());
        builder.setTitle(R.string.location_service_disabled);
        builder.setMessage(R.string.enable_location_service_in_settings);
        //noinspection ConstantConditions
        builder.setPositiveButton(R.string.enable, (dialog, id) -> {
            Intent intent = new Intent(Settings.ACTION_LOCATION_SOURCE_SETTINGS);
            startActivityForResult(intent, Const.ENABLE_LOCATION_SERVICES_IN_SETTINGS_REQUEST);
        });
        AlertDialog dlg = builder.create();
        if (dlg.getWindow() != null) {
            dlg.getWindow().setBackgroundDrawable(getResources().getDrawable(R.drawable.full_rounded_bg));
        }
        dlg.setCancelable(false);
        dlg.show();
    }

    /**
     * The map view is inserted at index 0 of the container, so views already inside the
     * FrameLayout are drawn above the map. Data loading waits for onMapReadyToInteract, so
     * presenter results have a ready map to draw on.
     */
    private void setUpMap () {
        MyLog.i(getLogTag(), "setUpMap()");
        MapProvider mapProvider = TrayPrefs.getMapProvider(getContext());
        switch (mapProvider) {
            case GOOGLE : {
                mapWrapper = new GoogleMapWrapper(getContext(), getPresenter(), this);
                break;
            }
            case OSM : {
                mapWrapper = new OsmMapWrapper(getContext(), getPresenter(), this);
                break;
            }
        }
        if (mapWrapper != null) {
            mapWrapper.init(
                new IMapInitListener() {
                    @Override
                    public void onMapReadyToInsert (View mapView) {
                        mapContainer.addView(mapView, 0);
                    }

                    @Override
                    public void onMapReadyToInteract (View mapView) {
                        // The stored fix is applied again here because fixes that arrived before
                        // the wrapper existed were only saved to preferences.
                        Location lastKnownLocation = TrayPrefs.getLastKnownLocation(getContext());
                        if (lastKnownLocation != null) {
                            setMyLocation(lastKnownLocation, isNeedToShowMyPosition());
                        }
                        getPresenter().loadData();
                    }
                }
            );

        }
    }

    /**
     * Saves every fix first, so it survives without a map; the wrapper receives it only when it
     * exists.
     */
    private void setMyLocation (@NotNull Location location, boolean needToShow) {
        TrayPrefs.setLastKnownLocation(getContext(), location);
        if (mapWrapper != null) {
            mapWrapper.setMyLocation(location);
            if (needToShow) {
                mapWrapper.showMyLocation();
            }
        }
    }

    @Override
    public void showCurrentDeviceMovie (DeviceMovie deviceMovie) {
        deviceInfoContainer.showCurrentDeviceMovie(deviceMovie);
    }

    /**
     * If the setting is missing, mode stays 0, which equals LOCATION_MODE_OFF, so location
     * services count as unavailable.
     */
    private boolean isLocationServicesAvailable () {
        int mode = 0;
        try {
            mode = Settings.Secure.getInt(
                getContext().getContentResolver(),
                Settings.Secure.LOCATION_MODE
            );
        } catch (Settings.SettingNotFoundException e) {
            e.printStackTrace();
        }
        return mode != Settings.Secure.LOCATION_MODE_OFF;
    }

    /**
     * Hides the permission views once data is about to be shown, for example after permissions
     * were granted in settings.
     */
    @Override
    public void prepareShowData() {
        super.prepareShowData();
        permissionListView.setVisibility(View.GONE);
        grantPermissionsBtn.setVisibility(View.GONE);
    }

    @Override
    public void showPlace (@NotNull Place place) {
        if (mapWrapper != null) {
            mapWrapper.showPlace(place);
        }
    }

    /**
     * A null device also clears the device panel, after the wrapper has drawn the list.
     */
    @Override
    public void showDeviceMovies (@Nullable Device device, List<DeviceMovie> deviceMovieList) {
        if (mapWrapper != null) {
            mapWrapper.showDeviceMovies(device, deviceMovieList);
        }
        if (device == null) {
            deviceInfoContainer.setDevice(null);
        }
    }

    @Override
    public void showTodayDeviceMovies (@NotNull Device device) {
        if (mapWrapper != null) {
            mapWrapper.showTodayDeviceMovies(device);
        }
    }

    @Override
    public @Nullable IMapWrapper getMapWrapper () {
        return mapWrapper;
    }

    /**
     * Location entries come first, then the API-dependent storage list; on API 16+ that is 2 + 2 =
     * 4 entries.
     */
    private String[] getLocationAndStoragePermissionList () {
        String[] result =
            new String[locationPermissionList.length + getStoragePermissionList().length];
        for (int i = 0; i < locationPermissionList.length; ++i) {
            result[i] = locationPermissionList[i];
        }
        for (int i = 0; i < getStoragePermissionList().length; ++i) {
            result[locationPermissionList.length + i] = getStoragePermissionList()[i];
        }
        return result;
    }

    /**
     * The loop does not stop early, and any single entry that is not granted makes the result
     * false.
     */
    private boolean isLocationPermissionsGranted () {
        boolean result = true;
        for (String permission : locationPermissionList) {
            if (ActivityCompat
                .checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED
            ) {
                result = false;
            }
        }
        return result;
    }

    private String[] getStoragePermissionList () {
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN) {
            return storagePermissionList;
        } else {
            return storagePermissionListOld;
        }
    }

    private boolean isStoragePermissionsGranted () {
        boolean result = true;
        for (String permission : getStoragePermissionList()) {
            if (ActivityCompat
                .checkSelfPermission(getContext(), permission) != PackageManager.PERMISSION_GRANTED
            ) {
                result = false;
            }
        }
        return result;
    }

    /**
     * Shows the rationale dialog first when the system asks for one, and the dialog's callback
     * sends the same request; otherwise it asks right away.
     */
    private void handleLocationAndStoragePermissionsDenied () {
        if (shouldShowLocationAndStoragePermissionsRationale()) {
            new LocationAndStoragePermissionsRationaleDlg(
                activityCallback,
                this::requestLocationAndStoragePermissions
            ).show();
        } else {
            requestLocationAndStoragePermissions();
        }

    }

    private void handleLocationPermissionsDenied () {
        if (shouldShowLocationPermissionsRationale()) {
            new LocationPermissionsRationaleDlg(activityCallback, this::requestLocationPermissions)
                .show();
        } else {
            requestLocationPermissions();
        }

    }

    private void handleStoragePermissionsDenied () {
        if (shouldShowStoragePermissionsRationale()) {
            new StoragePermissionsRationaleDlg(activityCallback, this::requestStoragePermissions)
                .show();
        } else {
            requestStoragePermissions();
        }
    }

    /**
     * True if the system asks for a rationale for any entry in the combined list.
     */
    private boolean shouldShowLocationAndStoragePermissionsRationale () {
        boolean result = false;
        for (String s : getLocationAndStoragePermissionList()) {
            if (shouldShowRequestPermissionRationale(s)) {
                result = true;
            }
        }
        return result;
    }

    private boolean shouldShowLocationPermissionsRationale () {
        boolean result = false;
        for (String s : locationPermissionList) {
            if (shouldShowRequestPermissionRationale(s)) {
                result = true;
            }
        }
        return result;
    }

    /**
     * Until a storage request has been made, the rationale dialog is forced; after that it follows
     * the system's answer for each permission.
     */
    private boolean shouldShowStoragePermissionsRationale () {
        if (! Prefs.isStoragePermissionsRequestShown(getContext())) {
            return true;
        }
        boolean result = false;
        for (String s : getStoragePermissionList()) {
            if (shouldShowRequestPermissionRationale(s)) {
                result = true;
            }
        }
        return result;
    }

    private void requestLocationAndStoragePermissions () {
        requestPermissions(getLocationAndStoragePermissionList(), Const.LOCATION_AND_STORAGE_PERMISSIONS_REQUEST);
    }

    private void requestLocationPermissions () {
        requestPermissions(locationPermissionList, Const.LOCATION_PERMISSIONS_REQUEST);
    }

    /**
     * Marks the request as shown before asking, so later denials rely on the system rationale
     * check instead of the forced dialog.
     */
    private void requestStoragePermissions () {
        Prefs.setStoragePermissionsRequestShown(getContext());
        requestPermissions(getStoragePermissionList(), Const.STORAGE_PERMISSIONS_REQUEST);
    }

    /**
     * Enters device mode by hiding the map menu and handing the device to the toolbar, the panel
     * and the map; onDeviceContainerHidden undoes this.
     */
    @Override
    public void showDevice (Device device) {
        deviceShowing = true;
        mapMenu.setVisibility(View.GONE);
        toolbar.setDevice(device);
        activityCallback.updateMenu();
        deviceInfoContainer.setDevice(device);
        if (mapWrapper != null) {
            mapWrapper.showDevice(device);
        }
    }

    /**
     * Returns 0 while the fragment has no view.
     */
    @Override
    public int getHeight () {
        return getView() != null ? getView().getHeight() : 0;
    }

    /**
     * Decides whether restored fixes also call showMyLocation; subclasses may return false to skip
     * that.
     */
    protected boolean isNeedToShowMyPosition () {
        return true;
    }

    @Override
    public void onRequestPermissionsResult (int requestCode, @NonNull String[]
        permissions, @NonNull int[] grantResults) {
        super.onRequestPermissionsResult(requestCode, permissions, grantResults);
        MyLog.i(getLogTag(), "onRequestPermissionsResult");
        // Only this fragment's three request codes are handled, and a result whose arrays differ
        // in length is ignored. Any single denial fails the whole request, and the exception
        // receives every requested permission, not only the denied ones. If both arrays are empty,
        // as when a request is interrupted, the loop finds no denial and init runs again.
        if (
            (requestCode == Const.LOCATION_AND_STORAGE_PERMISSIONS_REQUEST
                || requestCode == Const.LOCATION_PERMISSIONS_REQUEST
                || requestCode == Const.STORAGE_PERMISSIONS_REQUEST) &&
                permissions.length == grantResults.length
            ) {
            boolean granted = true;
            for (int grantResult : grantResults) {
                if (grantResult != PackageManager.PERMISSION_GRANTED) {
                    granted = false;
                }
            }
            if (granted) {
                init();
            } else {
                showError(new PermissionDeniedException(getContext(), permissions), getPresenter());
            }
        }
    }

    @Override
    public void onActivityResult (int requestCode, int resultCode, Intent data) {
        super.onActivityResult(requestCode, resultCode, data);
        MyLog.i(getLogTag(), "onActivityResult()");
        // Codes 100 and 200 are the returns from app settings and location settings. Both rerun
        // init to recheck permissions and set up the map; 200 only while no map is set up, so a
        // second map is not stacked on the first.
        switch (requestCode) {
            case Const.GRANT_PERMISSIONS_IN_SETTINGS_REQUEST : {
                init();
                break;
            }
            case Const.ENABLE_LOCATION_SERVICES_IN_SETTINGS_REQUEST : {
                if (mapWrapper == null) {
                    init();
                }
            }
            default : {

            }
        }
    }

    /**
     * Relays the low-memory callback to the wrapper when one exists.
     */
    @Override
    public void onLowMemory () {
        super.onLowMemory();
        if (mapWrapper != null) {
            mapWrapper.onFragmentLowMemory();
        }
    }
}
