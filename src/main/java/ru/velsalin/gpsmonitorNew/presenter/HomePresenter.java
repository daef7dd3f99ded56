/*
 * Drives the home screen, whose main items each hold a device or a group, plus its map actions.
 * Page loading comes from the ListPresenter base via getLoadObservable and MainItemListMapper.
 * Each user action and movie request wraps its server call in a ServerRequest whose execute
 * subscribes an OperationObserver and adds the subscription to the shared compositeSubscription.
 * Results go back to the page, which is cast to HomePage, PageWithMap or HomeFragment as each
 * action needs, so the page must implement all of them. The exclusion observer edits the shared
 * items list in place before redisplaying it.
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
import ru.velsalin.gpsmonitorNew.model.dto.MainItemD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GeoLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.MainItemListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.MainItem;
import ru.velsalin.gpsmonitorNew.presenter.vo.ModelType;
import ru.velsalin.gpsmonitorNew.presenter.vo.Permission;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.TrackingPlaceListAdapter;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.HomeFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.HomePage;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;

import rx.Observable;
import rx.Subscription;

/**
 * List presenter over MainItem view objects built from MainItemD data through MainItemListMapper,
 * also serving the map callbacks of MapPresenter.
 */
public class HomePresenter extends ListPresenter<MainItem, MainItemD, MainItemListMapper> implements MapPresenter {
    /**
     * Argument key read by getArgFromProfileSetup from the presenter's args.
     */
    public static final String ARG_FROM_PROFILE_SETUP = "from_profile_setup";

    /**
     * Set by injection, not by the constructors; getMapper returns it, so it is null until
     * App.getComponent().inject(this) has run.
     */
    @Inject
    MainItemListMapper mainItemListMapper;

    @Inject
    public HomePresenter() {/*It's need to Dagger2*/}

    /**
     * Base setup first, then field injection; every method that uses model, the mappers or
     * compositeSubscription needs this constructor, or outside injection, to have run.
     */
    public HomePresenter(Page<List<MainItem>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    /**
     * args must be set before this is called; the value comes straight from it with no default
     * handling here.
     */
    public boolean getArgFromProfileSetup() {
        return args.getBoolean(ARG_FROM_PROFILE_SETUP);
    }

    @Override
    protected MainItemListMapper getMapper() {
        return mainItemListMapper;
    }

    @Override
    protected Observable<List<MainItemD>> getLoadObservable(int page, Map<String,String> confirmParams, @Nullable String devId, @Nullable String regId) {
        // The first argument is false for every home page load; the rest forward the page number,
        // confirmation parameters and the ids handed to the request.
        return model.getMainItems(
                false,
                page,
                confirmParams,
                devId,
                regId
        );
    }

    /**
     * Device items open on the map only when their permissions include LOCATION; a null permission
     * list counts as no permission and opens the request dialog instead. A group item is pushed as
     * a GroupInfoFragment only if activityCallback is present; an item with neither does nothing.
     */
    public void showItem(MainItem mainItem) {
        if (mainItem.getDevice() != null) {
            Device device = mainItem.getDevice();
            if (device.getPermissions() != null && device.getPermissions().contains(Permission.LOCATION)) {
                ((PageWithMap) page).showDevice(device);
            } else {
                ((HomeFragment) this.page).showRequestPermissionsDlg(device);
            }
        } else if (mainItem.getGroup() != null && activityCallback != null) {
            activityCallback.pushFragment(GroupInfoFragment.newInstance(mainItem.getGroup().getId(), false));
        }
    }

    /**
     * Hides one item from the main screen on the server, choosing the group or the device call by
     * which of the two the item holds; an item with neither makes no request. On success
     * ExcludeItemObserver removes it from the local list.
     */
    public void excludeItem(MainItem itemToExclude) {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                // Loading is shown before the branch, so it appears even when the item has neither
                // group nor device and no request follows.
                showOperationLoading();

                if (itemToExclude.getGroup() != null) {
                    Subscription subscription = model
                            .hideGroupOnMainScreen(
                                    itemToExclude.getGroup().getId(),
                                    confirmParams,
                                    devId,
                                    regId
                            )
                            .subscribe(new ExcludeItemObserver(page, activityCallback, this, itemToExclude, devId));
                    // Added to the shared composite so this request can be released together with
                    // the presenter's other subscriptions.
                    compositeSubscription.add(subscription);
                } else if (itemToExclude.getDevice() != null) {
                    Subscription subscription = model
                            .hideDeviceOnMainScreen(
                                    itemToExclude.getDevice().getId(),
                                    confirmParams,
                                    devId,
                                    regId
                            )
                            .subscribe(new ExcludeItemObserver(page, activityCallback, this, itemToExclude, devId));
                    compositeSubscription.add(subscription);
                }
            }
        }.execute(null, null);
    }

    public void goToAddMainItem() {
        ((HomePage) page).goToAddMainItem();
    }

    @Override
    public void displayTrackingPlace(TrackingPlace trackingPlace) {
        ((PageWithMap) page).showPlace(trackingPlace.getPlace());
    }

    /**
     * Loads the user's own movements for an interval given in seconds, through either
     * model.getMovies or model.readMovies, and shows them on the map with no device attached.
     */
    @Override
    public void getMyMovies(final ModelType modelType, final long startIntervalS, final long endIntervalS) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Observable<List<? extends IWithLocation>> observable;

                // SERVER queries model.getMovies with a null device id; every other ModelType goes
                // through model.readMovies, which takes no confirmation parameters or ids. Both
                // branches map to a list of IWithLocation so one observer handles either source.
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

                Subscription subscription = observable.subscribe(new OperationObserver<List<? extends IWithLocation>>(page, activityCallback, this, devId) {
                    @Override
                    protected void showError(Throwable e) {
                        Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                    }

                    @Override
                    public void onNext(List<? extends IWithLocation> iWithLocations) {
                        // The base onNext runs first, then the list is converted with
                        // DeviceMovie.map and passed along with a null device.
                        super.onNext(iWithLocations);
                        ((PageWithMap) page).showDeviceMovies(null, DeviceMovie.map(iWithLocations));
                    }
                });
                compositeSubscription.add(subscription);
            }
        };

        // The request starts right away with both ids null.
        serverRequest.execute(null, null);
    }


    /**
     * Loads a device's movements from local midnight until now, once per Device object: the loaded
     * flag is set only on success, so after an error a later call tries again.
     */
    @Override
    public void getTodayMovies(@NotNull Device device, ImageButton button, ProgressBar progressBar) {
        if (device.isTodayMoviesLoaded()) {
            return;
        }

        // Example: at 14:30:15.250 local time endIntervalS is that instant in whole seconds
        // (integer division drops the 250 ms), and clearing hour, minute, second and millisecond
        // moves the calendar to 00:00:00.000 of the same day, so startIntervalS is 52215 seconds
        // earlier.
        Calendar calendar = new GregorianCalendar();
        calendar.setTimeInMillis(System.currentTimeMillis());
        final long endIntervalS = calendar.getTimeInMillis() / 1000;
        calendar.set(GregorianCalendar.MILLISECOND, 0);
        calendar.set(GregorianCalendar.SECOND, 0);
        calendar.set(GregorianCalendar.MINUTE, 0);
        calendar.set(GregorianCalendar.HOUR_OF_DAY, 0);
        final long startIntervalS = calendar.getTimeInMillis()/ 1000;

        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                // The button and progress bar swap visibility while the request runs; both the
                // error and the success path swap them back.
                button.setVisibility(View.GONE);
                progressBar.setVisibility(View.VISIBLE);

                Subscription subscription = model.getMovies(
                        device.getId(),
                        startIntervalS,
                        endIntervalS,
                        confirmParams,
                        devId,
                        regId
                )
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

                                // Marking the device loaded is what makes the early return above
                                // skip later calls for this same Device object.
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

    @Override
    public void getMovies(@NotNull final Device device, final long startIntervalS, final long endIntervalS) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.getMovies(
                        device.getId(),
                        startIntervalS,
                        endIntervalS,
                        confirmParams,
                        devId,
                        regId
                )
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

        serverRequest.execute(null, null);
    }

    @Override
    public void deleteTrackingPlace(final long trackingPlaceId, @Nullable final TrackingPlaceListAdapter trackingPlaceListAdapter) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model
                        .deleteTrackingPlace(
                                trackingPlaceId,
                                confirmParams,
                                devId,
                                regId
                        )
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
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
     * Returns the items list itself, not a copy, so changes by the caller affect what
     * ExcludeItemObserver searches and what the page shows next.
     */
    public List<MainItem> getItems() {
        return items;
    }

    /**
     * Observer for a hide request that, on success, removes the hidden item from items by id and
     * redisplays the list; errors only show a toast.
     */
    private class ExcludeItemObserver extends BasePresenter<List<MainItem>>.OperationObserver<ApiResponse> {
        private MainItem itemToExclude;

        public ExcludeItemObserver(Page page, ActivityCallback activityCallback, ServerRequest serverRequest, MainItem itemToExclude, @Nullable String devId) {
            super(page, activityCallback, serverRequest, devId);
            this.itemToExclude = itemToExclude;
        }

        @Override
        protected void showError(Throwable e) {
            Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
        }

        @Override
        public void onNext(ApiResponse response) {
            super.onNext(response);

            // The loop does not stop at the first match, so with duplicate ids the last matching
            // index wins and only that one entry is removed. Example: ids [4, 7, 9] and an
            // excluded id of 7 give index 1, leaving [4, 9].
            int excludedItemIndex = -1;
            for (int i = 0; i < items.size(); i++) {
                MainItem item = items.get(i);
                if (itemToExclude.getId() == item.getId()) {
                    excludedItemIndex = i;
                }
            }

            // When no id matches, the index stays -1 and the list is left as is, but showData
            // still runs with the unchanged list.
            if (excludedItemIndex >= 0) {
                items.remove(excludedItemIndex);
            }
            page.showData(items);
        }
    }
}
