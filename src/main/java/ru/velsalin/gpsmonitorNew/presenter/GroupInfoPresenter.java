/*
 * Backs a group information page with a map. It shows a selected device or tracking place, loads
 * movement tracks for a time interval, deletes tracking places, and opens the group edit or dialog
 * screens. Every server call is wrapped in a ServerRequest started with execute(null, null),
 * passes confirmParams to the model, and adds its subscription to compositeSubscription. Location
 * lists are turned into DeviceMovie values and handed to the page. This requires the page to
 * implement PageWithMap, and GroupInfoPage for device display. Errors appear as short toasts with
 * the text from Error.getMessage.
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

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GeoLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.GeoLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithLocation;
import ru.velsalin.gpsmonitorNew.presenter.vo.ModelType;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.adapters.TrackingPlaceListAdapter;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.EditGroupFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.GroupInfoPage;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.PageWithMap;
import ru.velsalin.gpsmonitorNew.view.map.DeviceMovie;

import rx.Observable;
import rx.Subscription;

public class GroupInfoPresenter extends BaseGroupPresenter implements MapPresenter {

  /**
   * Read by isNeedToShowAddPlaceDlg, which yields false when the key is absent.
   */
  public static final String ARG_NEED_TO_SHOW_ADD_PLACE_DLG = "neenToShowAddPlaceDlg";

  /**
   * Unlike the two-argument constructor, this one does not call the component's inject.
   */
  public GroupInfoPresenter() {
  }

  public GroupInfoPresenter(Page<Group> page, ActivityCallback activityCallback) {
    super(page, activityCallback);
    App.getComponent().inject(this);
  }

  public boolean isNeedToShowAddPlaceDlg() {
    return args.getBoolean(ARG_NEED_TO_SHOW_ADD_PLACE_DLG, false);
  }

  /**
   * Casts the page, so a page that does not implement GroupInfoPage fails with a
   * ClassCastException.
   */
  @Override
  public void chooseDevice(Device device) {
    ((GroupInfoPage) page).showDevice(device);
  }

  /**
   * Shows only the place of the tracking place, through the PageWithMap cast.
   */
  @Override
  public void displayTrackingPlace(TrackingPlace trackingPlace) {
    ((PageWithMap) page).showPlace(trackingPlace.getPlace());
  }

  /**
   * Отобразить маршруты за интервал: с сервера или из локального хранилища.
   */
  @Override
  public void getMyMovies(final ModelType modelType, final long startIntervalS,
                           final long endIntervalS) {
    ServerRequest serverRequest = new ServerRequest(activityCallback) {
     @Override
      public void execute(@Nullable String devId, @Nullable String regId) {
        showOperationLoading();
        Observable<List<? extends IWithLocation>> observable;
        // SERVER fetches tracks with a null device id and confirmParams. Any other ModelType reads
        // local storage, which takes only the interval. Both branches are mapped to a list of
        // IWithLocation so one observer handles either source.
        if (modelType== ModelType.SERVER) {
          observable = model.getMovies(null,
              startIntervalS, endIntervalS,
              confirmParams, devId, regId).map(new GeoLocationListMapper());
        } else {
          observable = model.readMovies(startIntervalS, endIntervalS)
              .map(new LocalLocationListMapper());
        }
        Subscription subscription = observable.subscribe(new OperationObserver<List<? extends IWithLocation>>(page, activityCallback, this, devId) {
                @Override
                protected void showError(Throwable e) {
                  Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                }

                @Override
                public void onNext(List<? extends IWithLocation> geoLocations) {
                  // The result is shown with a null device, unlike getMovies, which passes the
                  // chosen device.
                  super.onNext(geoLocations);
                  ((PageWithMap) page).showDeviceMovies(null,  DeviceMovie.map(geoLocations));
                }
              });
          compositeSubscription.add(subscription);
      }
    };
    serverRequest.execute(null, null);
  }

  @Override
  public void getTodayMovies(@NotNull final Device device, final ImageButton button, final ProgressBar progressBar) {
    // Loads at most once per device; when today's tracks are already marked loaded, the call does
    // nothing and does not show them again.
    if (!device.isTodayMoviesLoaded()) {
      Calendar calendar = new GregorianCalendar();
      calendar.setTimeInMillis(System.currentTimeMillis());
      // The interval ends now, in whole seconds.
      final long endIntervalS = calendar.getTimeInMillis() / 1000;
      // Clearing the time fields moves the calendar to local midnight of the same day. For
      // example, at 14:30:15.250 the end is that instant and the start is 00:00:00, an interval of
      // 52215 seconds.
      calendar.set(Calendar.MILLISECOND, 0);
      calendar.set(Calendar.SECOND, 0);
      calendar.set(Calendar.MINUTE, 0);
      calendar.set(Calendar.HOUR_OF_DAY, 0);
      final long startIntervalS = calendar.getTimeInMillis() / 1000;

      ServerRequest serverRequest = new ServerRequest(activityCallback) {
        @Override
        public void execute(@Nullable String devId, @Nullable String regId) {
          // Progress is shown on the given button and progress bar instead of the page-wide
          // loading indicator. Both error and success restore the button.
          button.setVisibility(View.GONE);
          progressBar.setVisibility(View.VISIBLE);
          Subscription subscription = model.getMovies(device.getId(),
              startIntervalS, endIntervalS,
              confirmParams, devId, regId)
              .map(new GeoLocationListMapper())
              .subscribe(new OperationObserver<ArrayList<GeoLocation>>(page, activityCallback, this, devId) {
                @Override
                protected void showError(Throwable e) {
                  button.setVisibility(View.VISIBLE);
                  progressBar.setVisibility(View.GONE);
                  Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onNext(ArrayList<GeoLocation> geoLocations) {
                  super.onNext(geoLocations);
                  button.setVisibility(View.VISIBLE);
                  progressBar.setVisibility(View.GONE);
                  // The loaded flag is set only on success, so a failed load is tried again on the
                  // next call.
                  device.setTodayMoviesLoaded(true);
                  device.setTodayMovieList(DeviceMovie.map(geoLocations));
                  ((PageWithMap) page).showTodayDeviceMovies(device);
                }
              });
          compositeSubscription.add(subscription);
        }
      };
      serverRequest.execute(null, null);
    }
  }

  @Override
  public void getMovies(@NotNull final Device device, final long startIntervalS, final long endIntervalS) {
      // Unlike getTodayMovies, this loads every time it is called and uses the page-wide loading
      // indicator.
      ServerRequest serverRequest = new ServerRequest(activityCallback) {
        @Override
        public void execute(@Nullable String devId, @Nullable String regId) {
          showOperationLoading();
          Subscription subscription = model.getMovies(device.getId(),
              startIntervalS, endIntervalS,
              confirmParams, devId, regId)
              .map(new GeoLocationListMapper())
              .subscribe(new OperationObserver<ArrayList<GeoLocation>>(page, activityCallback, this, devId) {
                @Override
                protected void showError(Throwable e) {
                  Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                }
                @Override
                public void onNext(ArrayList<GeoLocation> geoLocations) {
                  super.onNext(geoLocations);
                  ((PageWithMap) page).showDeviceMovies(device, DeviceMovie.map(geoLocations));
                }
              });
          compositeSubscription.add(subscription);
        }
      };
      serverRequest.execute(null, null);
    }

  /**
   * With an adapter, the deleted place is removed from that list in place. Without one, the page
   * is assumed to show that single place, so a toast is shown and navigation goes back with a
   * reload.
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
              protected void showError(Throwable e) {
                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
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

  public void gotoEditGroup() {
    // Opening the fragment is skipped silently when no activity callback is attached.
    if (activityCallback!=null) {
      activityCallback.pushFragment(EditGroupFragment.newInstance(data));
    }
  }

  /**
   * Opens DialogFragment for the current group data with null as its second argument; like
   * gotoEditGroup, nothing happens without an activity callback.
   */
  public void showGroupDialog() {
    if (activityCallback!=null) {
      activityCallback.pushFragment(DialogFragment.newInstance(data, null));
    }
  }
}
