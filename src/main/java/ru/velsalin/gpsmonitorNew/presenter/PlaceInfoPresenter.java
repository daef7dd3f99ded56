/*
 * Presents one place and the map actions reachable from its page: loading it, changing it either
 * as lists of x and y coordinates or as a centre and radius, deleting it, deleting tracking places
 * and loading device movement tracks. Each action builds an anonymous ServerRequest whose
 * execute(devId, regId) shows progress, calls the model, maps the result and subscribes an
 * OperationObserver that is given the request and that devId. Each subscription is added to the
 * shared compositeSubscription. The current place lives in data, which CreatePlaceObserver
 * replaces after a successful change and which getPlaceId prefers over the ARG_PLACE_ID argument.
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
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.PlaceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GeoLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.ModelType;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.TrackingPlaceListAdapter;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;

import rx.Observable;
import rx.Subscription;

/**
 * The .map(placeMapper) steps turn the model's PlaceD results into the Place values that
 * CreatePlaceObserver stores and shows, so the three type parameters must stay in step with that
 * mapper.
 */
public class PlaceInfoPresenter
        extends InfoPresenter<Place, PlaceD, PlaceMapper>
        implements MapPresenter {

    /**
     * Argument keys read from args: ARG_PLACE_ID gives the place id while no data is loaded, and
     * ARG_EDIT gives the edit flag.
     */
    public static final String ARG_PLACE_ID = "placeId";
    public static final String ARG_EDIT = "edit";

    /**
     * Set only by injection, which the two-argument constructor requests; getMapper hands it to
     * the base class and both changePlace methods map through it.
     */
    @Inject
    PlaceMapper placeMapper;

    public PlaceInfoPresenter() {
        super();
    }

    /**
     * Yields false when the argument is absent.
     */
    public boolean getArgEdit() {
        return args.getBoolean(ARG_EDIT, false);
    }

    public Place getData() {
        return data;
    }

    public PlaceInfoPresenter(Page<Place> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        // Fills the fields listed in PlaceInfoPresenter_MembersInjector, including model,
        // compositeSubscription and placeMapper, which every request below uses; the no-argument
        // constructor does not do this.
        App.getComponent().inject(this);
    }


    /**
     * Uses the loaded place's id once data is set, otherwise the ARG_PLACE_ID argument, otherwise
     * -1. Example: before any load, args holding placeId 7 give 7; after CreatePlaceObserver
     * stores a returned Place with id 9, the result is 9.
     */
    public long getPlaceId() {
        if (data != null) {
            return data.getId();
        }

        return args.getLong(ARG_PLACE_ID, -1);
    }

    @Override
    protected PlaceMapper getMapper() {
        return placeMapper;
    }

    @Override
    protected Observable<PlaceD> getLoadObservable(
            Map<String, String> confirmParams,
            @Nullable String devId,
            @Nullable String regId
    ) {
        // getPlaceId is read at call time, so a load after a successful change asks for the id of
        // the place that change returned.
        return model.getPlaceInfo(getPlaceId(), confirmParams, devId, regId);
    }

    /**
     * Sends the place's shape as parallel coordinate lists, with x and y values paired by index;
     * name may be null here. The changed place flows through placeMapper into CreatePlaceObserver.
     */
    public void changePlace(@Nullable final String name, final List<Double> xList, final List<Double> yList) {
        ServerRequest request = new ServerRequest(activityCallback) {
            @Override
            public void execute(final @Nullable String devId, final @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.changePlace(
                        getPlaceId(),
                        name,
                        xList,
                        yList,
                        confirmParams,
                        devId,
                        regId)
                        .map(placeMapper)
                        .subscribe(new CreatePlaceObserver(page, activityCallback, this, devId));
                // Tracked with the presenter's other subscriptions rather than held in a local
                // only.
                compositeSubscription.add(subscription);
            }
        };
        // The first attempt always goes out with no devId and no regId. The request object
        // and the devId it used are handed to the observer.
        request.execute(null, null);
    }

    /**
     * Circle form of the change: a centre at pointX, pointY and a radius, with a non-null name;
     * the result takes the same path through placeMapper and CreatePlaceObserver as the list form.
     */
    public void changePlace(@NotNull final String name, final double pointX, final double pointY, final double radius) {
        ServerRequest request = new ServerRequest(activityCallback) {
            @Override
            public void execute(final @Nullable String devId, final @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.changePlace(
                        getPlaceId(),
                        name,
                        pointX,
                        pointY,
                        radius,
                        confirmParams,
                        devId,
                        regId)
                        .map(placeMapper)
                        .subscribe(new CreatePlaceObserver(page, activityCallback, this, devId));
                compositeSubscription.add(subscription);
            }
        };
        request.execute(null, null);
    }

    /**
     * Deletes the current place, passing confirm to the model as given. On success it shows
     * place_deleted and steps back with a reload; on failure it only shows the error.
     */
    public void deletePlace(final boolean confirm) {
        ServerRequest request = new ServerRequest(activityCallback) {
            @Override
            public void execute(final @Nullable String devId, final @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.deletePlace(
                        getPlaceId(),
                        confirm,
                        confirmParams,
                        devId,
                        regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                super.onNext(apiResponse);
                                Toast.makeText(context, R.string.place_deleted, Toast.LENGTH_SHORT).show();
                                // The page's place no longer exists after this, so control leaves
                                // the page and the previous one reloads.
                                activityCallback.backPageWithReload();
                            }

                            @Override
                            protected void showError(Throwable e) {
                                // Errors from deletion are reported as a short toast carrying
                                // Error.getMessage's text.
                                Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        request.execute(null, null);
    }

    /**
     * The cast requires the page to be a PageWithMap; only the place held by the tracking place is
     * shown.
     */
    @Override
    public void displayTrackingPlace(TrackingPlace trackingPlace) {
        ((PageWithMap) page).showPlace(trackingPlace.getPlace());
    }

    /**
     * Loads movements for an interval given in seconds and shows them with a null device.
     */
    @Override
    public void getMyMovies(ModelType modelType, long startIntervalS, long endIntervalS) {
        ServerRequest request = new ServerRequest(activityCallback) {
            @Override
            public void execute(final @Nullable String devId, final @Nullable String regId) {
                showOperationLoading();

                // Both sources end as a list of IWithLocation, so one observer serves either
                // branch.
                Observable<List<? extends IWithLocation>> observable;
                // Only SERVER reads from the network, with null in place of a device id. Any other
                // type reads stored locations, and neither devId nor regId is used on that path.
                if (modelType == ModelType.SERVER) {
                    observable =
                            model.getMovies(
                                    null,
                                    startIntervalS,
                                    endIntervalS,
                                    confirmParams,
                                    devId,
                                    regId)
                                    .map(new GeoLocationListMapper());
                } else {
                    observable = model.readMovies(startIntervalS, endIntervalS)
                            .map(new LocalLocationListMapper());
                }

                // On success, the list is converted by DeviceMovie.map and shown with a null
                // device, matching the null device id sent for SERVER.
                Subscription subscription = observable
                        .subscribe(new OperationObserver<List<? extends IWithLocation>>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(List<? extends IWithLocation> geoLocationList) {
                                super.onNext(geoLocationList);
                                ((PageWithMap) page).showDeviceMovies(
                                        null,
                                        DeviceMovie.map(geoLocationList));
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        request.execute(null, null);
    }

    /**
     * Loads today's track for one device at most once; a device already marked as loaded returns
     * before any request or view change.
     */
    @Override
    public void getTodayMovies(@NotNull final Device device, final ImageButton button, final ProgressBar progressBar) {
        if (device.isTodayMoviesLoaded()) {
            return;
        }

        // The interval is computed once, before the request, so every execute call on this request
        // uses the same bounds.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        final long endIntervalS = calendar.getTimeInMillis() / 1000;

        // Truncates to local midnight of today. Example: at 14:35:20.500 on a day with no clock
        // change, endIntervalS is the current second and startIntervalS is 52520 seconds (14·3600
        // + 35·60 + 20) earlier.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);
        final long startIntervalS = calendar.getTimeInMillis() / 1000;

        ServerRequest request = new ServerRequest(activityCallback) {
            @Override
            public void execute(final @Nullable String devId, final @Nullable String regId) {
                // The device's own button and progress bar replace showOperationLoading here; both
                // observer branches swap them back.
                button.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);
                Subscription subscription =
                        model.getMovies(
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
                                        Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                                    }

                                    @Override
                                    public void onNext(ArrayList<GeoLocation> geoLocationList) {
                                        super.onNext(geoLocationList);
                                        button.setVisibility(View.VISIBLE);
                                        progressBar.setVisibility(View.GONE);
                                        // The loaded flag is set only on success, so after an
                                        // error the next call requests again.
                                        device.setTodayMoviesLoaded(true);
                                        // The converted list is stored on the device before the
                                        // page is asked to show it, since showTodayDeviceMovies
                                        // receives only the device.
                                        device.setTodayMovieList(DeviceMovie.map(geoLocationList));
                                        ((PageWithMap) page).showTodayDeviceMovies(device);
                                    }
                                });
                compositeSubscription.add(subscription);
            }
        };
        request.execute(null, null);
    }

    /**
     * Loads movements of one device for an arbitrary interval in seconds; unlike getTodayMovies,
     * it keeps no loaded flag and repeats the request on every call.
     */
    @Override
    public void getMovies(@NotNull final Device device, final long startIntervalS, final long endIntervalS) {
        ServerRequest request = new ServerRequest(activityCallback) {
            @Override
            public void execute(final @Nullable String devId, final @Nullable String regId) {
                showOperationLoading();
                Subscription subscription =
                        model.getMovies(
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
                                        Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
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
        request.execute(null, null);
    }

    /**
     * Deletes one tracking place. With an adapter, the item is dropped from that list and the page
     * stays; with null, a toast is shown and control steps back with a reload.
     */
    @Override
    public void deleteTrackingPlace(
            final long trackingPlaceId,
            @Nullable final TrackingPlaceListAdapter trackingPlaceListAdapter) {
        ServerRequest request = new ServerRequest(activityCallback) {
            @Override
            public void execute(final @Nullable String devId, final @Nullable String regId) {
                showOperationLoading();
                Subscription subscription =
                        model.deleteTrackingPlace(
                                trackingPlaceId,
                                confirmParams,
                                devId,
                                regId)
                                .subscribe(
                                        new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                                            @Override
                                            protected void showError(Throwable e) {
                                                Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                                            }

                                            @Override
                                            public void onNext(ApiResponse apiResponse) {
                                                super.onNext(apiResponse);
                                                // A non-null adapter means the deletion happened
                                                // from a list, so only that row needs to disappear.
                                                if (trackingPlaceListAdapter != null) {
                                                    trackingPlaceListAdapter.excludeItem(trackingPlaceId);
                                                } else {
                                                    Toast.makeText(
                                                            context,
                                                            R.string.tracking_place_deleted,
                                                            Toast.LENGTH_SHORT).show();
                                                    activityCallback.backPageWithReload();
                                                }
                                            }
                                        });
                compositeSubscription.add(subscription);
            }
        };
        request.execute(null, null);
    }

    /**
     * Shared observer for both changePlace forms: on success it replaces data and shows the
     * returned place; errors become a short toast.
     */
    public class CreatePlaceObserver extends OperationObserver<Place> {
        public CreatePlaceObserver(Page page, ActivityCallback activityCallback, ServerRequest serverRequest, @Nullable String devId) {
            super(page, activityCallback, serverRequest, devId);
        }

        @Override
        protected void showError(Throwable e) {
            Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Place place) {
            super.onNext(place);
            // Stored before showData, so anything the page triggers, including getPlaceId, already
            // sees the returned place.
            data = place;
            page.showData(place);
        }
    }
}
