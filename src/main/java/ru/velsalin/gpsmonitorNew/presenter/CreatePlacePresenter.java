/*
 * Runs the server work for a place-editing screen: it creates a place from coordinate lists or
 * from a point and radius. Depending on the operation stored in the fragment arguments, it then
 * attaches the place to a device as a tracking place, adds it to a group, or simply returns. Every
 * request follows one pattern: an anonymous ServerRequest is built and its execute is called at
 * once with null ids; execute shows a loading state, subscribes an OperationObserver to a model
 * Observable and adds the subscription to the shared compositeSubscription. The map methods load
 * location histories from the server or from local storage and hand them to the page, which must
 * be a PageWithMap.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.view.View;
import android.widget.ImageButton;
import android.widget.ProgressBar;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.Calendar;
import java.util.GregorianCalendar;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GeoLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Alarm;
import ru.velsalin.gpsmonitorNew.presenter.vo.Cap;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceTrackingPlace;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.ModelType;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.PlaceOperation;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.TrackingPlaceListAdapter;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;

import rx.Observable;
import rx.Subscription;

public class CreatePlacePresenter extends CapPresenter implements MapPresenter {

    /**
     * Keys into args read by the getArg methods; whoever opens this screen must store values under
     * these names for getArgOperation, getArgDevice and getArgGroupId to find them.
     */
    public static final String  ARG_OPERATION = "operation";
    public static final String  ARG_DEVICE = "device";
    public static final String  ARG_GROUP_ID = "groupId";

    /**
     * Filled by the inject call in the constructor and used by both createPlace overloads to turn
     * the model response into a Place.
     */
    @Inject PlaceMapper placeMapper;

    // =============================================== public constructors ==================================================
    public CreatePlacePresenter(Page<Cap> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        // Injecting inside the constructor means placeMapper is already set before any createPlace
        // call can run.
        App.getComponent().inject(this);
    }

    // =============================================== api requests ==================================================


    public void addTrackingPlace(final Device device, final long placeId,
                                 final Map<String, String> confirmParams){

        // Registers placeId as a tracking place for device with both the fence-in and fence-out
        // alarms; confirmParams is passed through unchanged, and CreatePlaceObserver passes an
        // empty map.
        List<Alarm> alarmList = new ArrayList<>();
        alarmList.add(Alarm.FENCE_IN);
        alarmList.add(Alarm.FENCE_OUT);
        // getBitFields turns the chosen alarms into the single int the model call takes as its
        // alarm argument; it is computed once outside the request, so every run of execute sends
        // the same value.
        final Converter<Alarm> alarmsConverter = new Converter<>(Alarm.values());
        final int alarmBitFields = alarmsConverter.getBitFields(alarmList);

        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();

                // The response is mapped to a TrackingPlace with a fresh TrackingPlaceMapper, so
                // onNext receives the converted value; the observer also receives this request and
                // devId.
                Subscription subscription = model.addTrackingPlace(device.getId(), placeId, null,
                        alarmBitFields, confirmParams, devId, regId)
                        .map(new TrackingPlaceMapper())
                        .subscribe(new OperationObserver<TrackingPlace>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable t) {
                                Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(TrackingPlace convertedValue) {
                                // super.onNext runs first, so the base observer's handling happens
                                // before the toast and the navigation.
                                super.onNext(convertedValue);
                                Toast.makeText(context, R.string.tracking_place_added, Toast.LENGTH_SHORT).show();
                                // Without an activity callback only the toast is shown; otherwise
                                // the screen is replaced by the settings list for the device
                                // paired with the new tracking place.
                                if(activityCallback != null) {
                                    activityCallback.replaceFragment(SettingGroupListFragment.newInstance(false,
                                            new DeviceTrackingPlace(device, convertedValue)));
                                }
                            }
                        });

                // Keeping the subscription in the shared composite means it is unsubscribed
                // together with the presenter's other requests when the composite is.
                compositeSubscription.add(subscription);
            }
        };

        // The request starts immediately, with both devId and regId null.
        serverRequest.execute(null, null);

    }

    /**
     * Adds an existing place to a group and, on success, opens that group's info screen when an
     * activity callback is present.
     */
    public void addPlaceToGroup(final long groupId, final long placeId){
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();

                Subscription subscription = model.addPlaceToGroup(groupId, placeId, confirmParams,
                        devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable t) {
                                Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse convertedValue) {
                                super.onNext(convertedValue);
                                if(activityCallback != null) {
                                    activityCallback.replaceFragment(GroupInfoFragment.newInstance(groupId, false));
                                }
                            }
                        });

                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);
    }


    /**
     * Creates a place from the xList and yList coordinates as given; the result passes through
     * placeMapper to CreatePlaceObserver, which picks the next step from the fragment arguments.
     */
    public void createPlace(@NotNull final String name, final List<Double> xList, final List<Double> yList){
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();

                Subscription subscription = model.createPlace(name, xList, yList, confirmParams,
                        devId, regId)
                        .map(placeMapper)
                        .subscribe(new CreatePlaceObserver(page, activityCallback, this, devId));

                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);
    }


    /**
     * Point-and-radius variant; apart from the model call it takes the same path through
     * placeMapper and CreatePlaceObserver as the list variant.
     */
    public void createPlace(@NotNull final String name, final double pointX, final double pointY,
                            final double radius){
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();

                Subscription subscription = model.createPlace(name, pointX, pointY, radius, confirmParams,
                        devId, regId)
                        .map(placeMapper)
                        .subscribe(new CreatePlaceObserver(page, activityCallback, this, devId));

                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);
    }


    // =============================================== fragment arguments ==================================================


    public PlaceOperation getArgOperation(){
        // Falls back to SHOW when the key is missing or holds anything other than a
        // PlaceOperation, so CreatePlaceObserver always gets a known operation; a newly created
        // place then just returns to the previous page with a reload.
        return (args.getSerializable(ARG_OPERATION) != null && args.getSerializable(ARG_OPERATION) instanceof PlaceOperation ?
                (PlaceOperation)args.getSerializable(ARG_OPERATION) : PlaceOperation.SHOW);
    }


    public Device getArgDevice(){
        // Returns null when no device was stored, and the cast throws ClassCastException for a
        // value of another type; only the CREATE_TRACKING_PLACE path reads it.
        return (Device)args.getSerializable(ARG_DEVICE);
    }

    public long getArgGroupId(){
        // Read only on the ADD_TO_GROUP path of CreatePlaceObserver.
        return args.getLong(ARG_GROUP_ID);
    }

    // =============================================== presenter's methods ==================================================

    @Override
    public void displayTrackingPlace(TrackingPlace trackingPlace) {
        ((PageWithMap)page).showPlace(trackingPlace.getPlace());
    }

    /**
     * Loads the user's own location history over the interval in seconds: from the server when
     * modelType is SERVER, otherwise from local storage. Both sources are converted to a list of
     * IWithLocation so one observer handles either.
     */
    @Override
    public void getMyMovies(final ModelType modelType, final long startIntervalS, final long endIntervalS) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();

                Observable<List<? extends IWithLocation>> convertedLocationListObservable;

                if(modelType == ModelType.SERVER) {
                    // The server call passes a null device id, and the movies are later shown with
                    // a null device.
                    convertedLocationListObservable = model.getMovies(null, startIntervalS, endIntervalS,
                            confirmParams, devId, regId)
                            .map(new GeoLocationListMapper());
                } else {
                    // Any modelType other than SERVER reads local data, which uses neither
                    // confirmParams nor the ids.
                    convertedLocationListObservable = model.readMovies(startIntervalS, endIntervalS)
                            .map(new LocalLocationListMapper());
                }
                Subscription subscription = convertedLocationListObservable
                        .subscribe(new OperationObserver<List<? extends IWithLocation>>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable t) {
                                Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(List<? extends IWithLocation> convertedValue) {
                                super.onNext(convertedValue);
                                ((PageWithMap)page).showDeviceMovies(null, DeviceMovie.map(convertedValue));
                            }
                        });

                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);

    }


    /**
     * Loads today's track for one device at most once: the loaded flag is set only after a
     * successful response, so a failed load can be retried while a successful one returns here at
     * the top.
     */
    @Override
    public void getTodayMovies(@NotNull final Device device, final ImageButton button, final ProgressBar progressBar) {

        if(device.isTodayMoviesLoaded()) return;

        Calendar calendar = new GregorianCalendar();

        calendar.setTimeInMillis(System.currentTimeMillis());

        // The end is the current time truncated to whole seconds. Example: at 14:30:15.750 local
        // time the calendar is then reset to 00:00:00.000 of the same day, so the interval runs
        // from that midnight up to 14:30:15.
        final long endIntervalS = calendar.getTimeInMillis()/1000;

        // Clearing milliseconds, seconds, minutes and hours puts the start at midnight of the
        // current day in the calendar's default time zone.
        calendar.set(Calendar.MILLISECOND, 0);
        calendar.set(Calendar.SECOND, 0);
        calendar.set(Calendar.MINUTE, 0);
        calendar.set(Calendar.HOUR_OF_DAY, 0);

        final long startIntervalS = calendar.getTimeInMillis()/1000;


        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                // The caller's button is swapped for its progress bar instead of the general
                // loading state; both the error path and the success path swap them back.
                button.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                Subscription subscription = model.getMovies(device.getId(), startIntervalS, endIntervalS,
                        confirmParams, devId, regId)
                        .map(new GeoLocationListMapper())
                        .subscribe(new OperationObserver<ArrayList<GeoLocation>>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable t) {
                                button.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ArrayList<GeoLocation> convertedValue) {
                                super.onNext(convertedValue);
                                button.setVisibility(View.VISIBLE);
                                progressBar.setVisibility(View.GONE);
                                // The device is marked loaded and given its converted movies
                                // before the page is asked to show them, so the page can read them
                                // from the device.
                                device.setTodayMoviesLoaded(true);
                                device.setTodayMovieList(DeviceMovie.map(convertedValue));
                                ((PageWithMap)page).showTodayDeviceMovies(device);
                            }
                        });

                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);

    }

    /**
     * Loads one device's track for an explicit interval in seconds and shows it paired with that
     * device; unlike getTodayMovies it stores nothing on the device.
     */
    @Override
    public void getMovies(@NotNull final Device device, final long startIntervalS, final long endIntervalS) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();

                Subscription subscription = model.getMovies(device.getId(), startIntervalS, endIntervalS,
                        confirmParams, devId, regId)
                        .map(new GeoLocationListMapper())
                        .subscribe(new OperationObserver<ArrayList<GeoLocation>>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable t) {
                                Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ArrayList<GeoLocation> convertedValue) {
                                super.onNext(convertedValue);
                                ((PageWithMap)page).showDeviceMovies(device, DeviceMovie.map(convertedValue));
                            }
                        });

                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);

    }

    /**
     * Deletes by id; when an adapter is given the row is removed from that list in place,
     * otherwise the user gets a toast and the previous page is reloaded.
     */
    @Override
    public void deleteTrackingPlace(final long trackingPlaceId, @Nullable final TrackingPlaceListAdapter trackingPlaceListAdapter) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();

                Subscription subscription = model.deleteTrackingPlace(trackingPlaceId,
                        confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable t) {
                                Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse convertedValue) {
                                super.onNext(convertedValue);
                                if(trackingPlaceListAdapter != null){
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

    // ======================================================= classes =========================================================

    public class CreatePlaceObserver extends OperationObserver<Place> {

        /**
         * Shared observer for both createPlace overloads; the constructor passes the request and
         * devId to OperationObserver unchanged, as the anonymous observers do.
         */
        public CreatePlaceObserver(Page page, ActivityCallback activityCallback, ServerRequest serverRequest,
                                   @Nullable String devId) {
            super(page, activityCallback, serverRequest, devId);
        }

        @Override
        protected void showError(Throwable t) {
            Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(Place convertedValue) {
            super.onNext(convertedValue);
            // Without an activity callback a created place triggers no follow-up at all.
            if(activityCallback != null) {
                // The follow-up is chosen from the fragment arguments. CREATE_TRACKING_PLACE
                // starts a second request that attaches the new place id to the argument device
                // with an empty confirmation map. SHOW returns to the previous page with a reload.
                // ADD_TO_GROUP starts a second request that adds the place to the argument group.
                // Any other operation does nothing.
                switch (getArgOperation()) {
                    case CREATE_TRACKING_PLACE:
                        addTrackingPlace(getArgDevice(), convertedValue.getId(),
                                new HashMap<String, String>());
                        break;

                    case SHOW:
                        activityCallback.backPageWithReload();
                        break;
                    case ADD_TO_GROUP:
                        addPlaceToGroup(getArgGroupId(), convertedValue.getId());
                        break;
                    default:
                        break;
                }
            }
        }
    }


}
