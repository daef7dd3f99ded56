/*
 * Presents one device's detail page: it loads the device through model.getDeviceInfo, using the
 * loaded data's id or, before loading, the id from args, and drives map display of movement tracks
 * and deletion of tracking places. Every remote action follows one pattern: an anonymous
 * ServerRequest whose execute builds an Observable from model, subscribes an OperationObserver
 * that updates the page or shows a toast on error, and adds the Subscription to the shared
 * compositeSubscription. Each action starts by calling execute(null, null). Map methods cast page
 * to PageWithMap, so they need a page that implements it or they throw ClassCastException.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GeoLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.ModelType;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.TrackingPlaceListAdapter;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;

import rx.Observable;
import rx.Subscription;

public class DeviceInfoPresenter extends InfoPresenter<Device, DeviceD, DeviceMapper> implements MapPresenter {
    /**
     * Keys read from the args bundle by getDeviceId, getTrackingPlaceId and getArgShowMyMovies;
     * callers building the bundle must use these constants.
     */
    public static final String ARG_DEVICE_ID = "deviceId";
    public static final String ARG_TRACKING_PLACE_ID = "trackingPlaceId";
    public static final String ARG_SHOW_MY_MOVIES = "showMyMovies";

    /**
     * Filled by App.getComponent().inject in the two-argument constructor or by the Dagger
     * factory; getMapper hands it to the superclass.
     */
    @Inject
    DeviceMapper deviceMapper;

    /**
     * Used by the Dagger factory, which injects fields afterwards; page and activityCallback are
     * not passed in on this path.
     */
    @Inject
    public DeviceInfoPresenter() {
    }

    /**
     * Injection runs after super, so these injected fields are still null while the superclass
     * constructor runs.
     */
    public DeviceInfoPresenter(Page<Device> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    @Override
    protected DeviceMapper getMapper() {
        return deviceMapper;
    }

    /**
     * Supplies the load request to the superclass; the device id comes from getDeviceId, so a null
     * id from missing args is passed on to the model unchanged.
     */
    @Override
    protected Observable<DeviceD> getLoadObservable(Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        return model.getDeviceInfo(
                getDeviceId(),
                true,
                false,
                confirmParams,
                devId,
                regId);
    }

    /**
     * Prefers the loaded data; before loading it falls back to args, where -1 marks an absent id.
     * Example: args with deviceId 42 and no data yields 42; args without the key yields null; once
     * data is set its id wins even if args differ.
     */
    @Nullable
    public Long getDeviceId() {
        if (data == null) {
            long id = args.getLong(ARG_DEVICE_ID, -1);
            if (id == -1) {
                return null;
            } else {
                return id;
            }
        }
        return data.getId();
    }

    @Nullable
    public Long getTrackingPlaceId() {
        // -1 is the absent marker, so a stored id of -1 is reported as null; the value is read
        // twice from args with the same default.
        if (args.getLong(ARG_TRACKING_PLACE_ID, -1) != -1) {
            return args.getLong(ARG_TRACKING_PLACE_ID, -1);
        }
        return null;
    }

    public boolean getArgShowMyMovies() {
        // Defaults to false when the key is missing.
        return args.getBoolean(ARG_SHOW_MY_MOVIES, false);
    }

    /**
     * Dereferences data, so it may only be called after the device has loaded.
     */
    public void callDevice() {
        callPhone(data.getPhone());
    }

    /**
     * Shows only the place attached to the tracking place; the page must implement PageWithMap.
     */
    @Override
    public void displayTrackingPlace(TrackingPlace trackingPlace) {
        ((PageWithMap) page).showPlace(trackingPlace.getPlace());
    }

    /**
     * Loads tracks for the given interval and shows them with no device attached; SERVER goes
     * through model.getMovies with a null device id, while any other ModelType goes through
     * model.readMovies, which takes no confirm params or identifiers.
     */
    @Override
    public void getMyMovies(final ModelType modelType, final long startIntervalS, final long endIntervalS) {
        final ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                // Left as a raw Observable because the two branches map to different list types;
                // both are consumed as List<? extends IWithLocation> below.
                Observable observable;
                if (modelType == ModelType.SERVER) {
                    observable = model.getMovies(
                            null,
                            startIntervalS,
                            endIntervalS,
                            confirmParams,
                            devId,
                            regId)
                            .map(new GeoLocationListMapper());
                } else {
                    observable = model.readMovies(
                            startIntervalS,
                            endIntervalS)
                            .map(new LocalLocationListMapper());
                }

                // super.onNext runs first so the base observer's handling happens before the
                // tracks are converted with DeviceMovie.map and drawn.
                Subscription subscription = observable.subscribe(new OperationObserver<List<? extends IWithLocation>>(page, activityCallback, this, devId) {
                    @Override
                    protected void showError(Throwable e) {
                        Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<? extends IWithLocation> locationList) {
                        super.onNext(locationList);
                        ((PageWithMap) page).showDeviceMovies(null, DeviceMovie.map(locationList));
                    }
                });
                // Registered in the shared container so it can be unsubscribed together with the
                // presenter's other requests.
                compositeSubscription.add(subscription);
            }
        };
        // Starts the request with no device or registration identifiers; the observer is given
        // this request and devId.
        serverRequest.execute(null, null);
    }

    /**
     * Loads today's tracks for a device once and caches them on the Device, toggling the given
     * button and progress bar while the request runs.
     */
    @Override
    public void getTodayMovies(final @NotNull Device device, final ImageButton button, final ProgressBar progressBar) {
        // Returns before any UI change once an earlier call has succeeded, since only a successful
        // load sets the flag.
        if (device.isTodayMoviesLoaded()) {
            return;
        }

        // endIntervalS is taken before the time fields are cleared, so the interval runs from
        // local midnight to now in whole seconds. Example: at 10:00:00.700 local time, end is now
        // truncated to the second and start is 36000 seconds earlier.
        final Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        final long endIntervalS = calendar.getTimeInMillis() / 1000;
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        final long startIntervalS = calendar.getTimeInMillis() / 1000;

        final ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                // The button is hidden while loading and is made visible again in both showError
                // and onNext, so each of those paths has to restore it.
                button.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                Subscription subscription = model.getMovies(
                        device.getId(),
                        startIntervalS,
                        endIntervalS,
                        confirmParams,
                        devId,
                        regId)
                        .map(new GeoLocationListMapper())
                        .subscribe(new OperationObserver<ArrayList<GeoLocation>>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                button.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ArrayList<GeoLocation> geoLocationList) {
                                super.onNext(geoLocationList);
                                button.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);

                                // The flag is set only on success, so after an error a later call
                                // tries again instead of returning early.
                                device.setTodayMoviesLoaded(true);
                                device.setTodayMovieList(DeviceMovie.map(geoLocationList));
                                ((PageWithMap) page).showTodayDeviceMovies(device);
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * Same request as getTodayMovies but for a caller-chosen interval, with no caching on the
     * Device and the general loading indicator instead of a button.
     */
    @Override
    public void getMovies(final @NotNull Device device, final long startIntervalS, final long endIntervalS) {
        final ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();

                Subscription subscription = model.getMovies(
                        device.getId(),
                        startIntervalS,
                        endIntervalS,
                        confirmParams,
                        devId,
                        regId)
                        .map(new GeoLocationListMapper())
                        .subscribe(new OperationObserver<ArrayList<GeoLocation>>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ArrayList<GeoLocation> geoLocationList) {
                                super.onNext(geoLocationList);
                                ((PageWithMap) page).showDeviceMovies(device, DeviceMovie.map(geoLocationList));
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * Deletes a tracking place on the server; with an adapter the row is removed in place, without
     * one the user is told and sent back to the previous page, which reloads.
     */
    @Override
    public void deleteTrackingPlace(final long trackingPlaceId, @Nullable final TrackingPlaceListAdapter trackingPlaceListAdapter) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();

                Subscription subscription = model.deleteTrackingPlace(
                        trackingPlaceId,
                        confirmParams,
                        devId,
                        regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                super.onNext(apiResponse);
                                // A null adapter means the call came from a page showing this
                                // single place, so navigating back is the only way to leave it.
                                if (trackingPlaceListAdapter != null) {
                                    trackingPlaceListAdapter.excludeItem(trackingPlaceId);
                                } else {
                                    Toast.makeText(context, R.string.tracking_place_deleted, Toast.LENGTH_SHORT).show();
                                    activityCallback.backPageWithReload();
                                }
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * Returns null until the device has loaded.
     */
    public Device getDevice() {
        return data;
    }
}
