/*
 * Presents a pageable list of places and carries out the actions a user starts from it. These
 * actions are deleting a place and, depending on the operation in the arguments, opening a place,
 * attaching it to a device as a tracking place, or adding it to a group. Loading is left to the
 * base ListPresenter, which this class supplies with getLoadObservable and getMapper. Each action
 * wraps one model call in a ServerRequest and runs it at once. Its OperationObserver then either
 * updates the shared items list or replaces the current fragment, and each subscription is added
 * to compositeSubscription.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.PlaceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.Converter;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Alarm;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceTrackingPlace;
import ru.velsalin.gpsmonitorNew.presenter.vo.Place;
import ru.velsalin.gpsmonitorNew.presenter.vo.PlaceOperation;
import ru.velsalin.gpsmonitorNew.presenter.vo.TrackingPlace;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

/**
 * Place is the item type shown and PlaceD the type the model returns; PlaceListMapper, handed out
 * by getMapper, is the mapper the base class gets for them.
 */
public class PlaceListPresenter extends ListPresenter<Place, PlaceD, PlaceListMapper> {
    /**
     * Argument keys read by getArgOperation, getDevice and getGroupId.
     */
    public static final String ARG_OPERATION = "operation";
    public static final String ARG_DEVICE = "device";
    public static final String ARG_GROUP_ID = "groupId";
    /**
     * Stays null until injection, which happens either through App.getComponent().inject in the
     * two-argument constructor or through the members injector after the no-argument one.
     */
    @Inject
    PlaceListMapper placeListMapper;
    @Override
    protected PlaceListMapper getMapper() {
        return placeListMapper;
    }

    /**
     * Used by the injection factory, which fills the fields after construction; no page or
     * callback is passed to the base class here.
     */
    @Inject
    public PlaceListPresenter() {}


    /**
     * The base constructor runs first and injection second, so injected fields such as model and
     * placeListMapper are usable only after this constructor returns.
     */
    public PlaceListPresenter(Page<List<Place>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }


    /**
     * pageNum selects the page. params, devId and regId go to the model unchanged, and the
     * first argument is always (byte)0 here.
     */
    @Override
    protected Observable<List<PlaceD>> getLoadObservable(int pageNum, Map<String, String> params, @Nullable String devId, @Nullable String regId) {
        return model.getPlaceList((byte)0, pageNum, params, devId, regId);
    }

    /**
     * Asks the model to delete the place, forwarding confirm and confirmParams. On a response it
     * removes the item with the same id from items and redraws the page. An error only shows a
     * short toast and leaves items as they were.
     */
    public void deletePlace(final Place placeToDelete, final boolean confirm) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.deletePlace(placeToDelete.getId(), confirm,
                        confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback,
                                this, devId) {
                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                super.onNext(apiResponse);

                                // -1 means not found. The loop has no break, so with duplicate ids
                                // the last match wins: ids [3, 7, 7] with target 7 give index 2.
                                int index = -1;

                                for (int i = 0; i < items.size(); i++) {
                                    Place place = items.get(i);

                                    if (place.getId() == placeToDelete.getId()) {
                                        index = i;
                                    }
                                }

                                // If nothing matches, for example because the place is already
                                // gone from items, the list is unchanged but the page is still
                                // redrawn.
                                if (index != -1) {
                                    items.remove(index);
                                }

                                page.showData(items);
                            }

                            @Override
                            protected void showError(Throwable error) {
                                Toast.makeText(context,
                                        ru.velsalin.gpsmonitorNew.Error.getMessage(context, error),
                                        Toast.LENGTH_SHORT).show();
                            }
                        });
                // Kept together with the presenter's other subscriptions.
                compositeSubscription.add(subscription);
            }
        };

        // Runs the request now, with devId and regId both null; they are only forwarded to the
        // model and the observer.
        serverRequest.execute(null, null);
    }

    /**
     * Acts on a tapped place according to the operation argument. Nothing happens without an
     * activity callback, and an operation not listed in the switch is ignored.
     */
    public void choosePlace(Place place) {
        if (activityCallback != null) {
            switch (getArgOperation()) {
                case SHOW:
                    activityCallback.pushFragment(PlaceInfoFragment.newInstance(place, false));
                    break;
                case CREATE_TRACKING_PLACE:
                    addTrackingPlace(getDevice(), place.getId());
                    break;
                case ADD_TO_GROUP:
                    addPlaceToGroup(getGroupId(), place.getId());
                    break;
            }
        }
    }

    /**
     * Falls back to SHOW when the argument is absent or not a PlaceOperation, so a list opened
     * without arguments opens place info on a tap.
     */
    public PlaceOperation getArgOperation() {
        return (args.getSerializable(ARG_OPERATION) != null && args.getSerializable(ARG_OPERATION) instanceof PlaceOperation
                ? (PlaceOperation) args.getSerializable(PlaceListPresenter.ARG_OPERATION)
                : PlaceOperation.SHOW);
    }

    /**
     * Returns null when no device was stored, so the CREATE_TRACKING_PLACE path needs ARG_DEVICE
     * set, because addTrackingPlace reads device.getId().
     */
    public Device getDevice() {
        return (Device) args.getSerializable(ARG_DEVICE);
    }

    public long getGroupId() {
        return args.getLong(ARG_GROUP_ID);
    }

    /**
     * Links the device to the place as a tracking place with both fence alarms on. On success it
     * shows a toast and replaces the current fragment with a SettingGroupListFragment for the new
     * device and tracking-place pair. An error only shows a toast.
     */
    public void addTrackingPlace(final Device device, final long placeId) {
        // alarms on entering and on leaving the place
        List<Alarm> alarmList = new ArrayList<>();
        alarmList.add(Alarm.FENCE_IN);
        alarmList.add(Alarm.FENCE_OUT);
        // The converter is built over every Alarm constant and folds the chosen alarms into one
        // int. That int is computed once, before the request, and is captured as final by the
        // anonymous classes.
        Converter<Alarm> alarmsConverter = new Converter<>(Alarm.values());
        final int alarmBitFields = alarmsConverter.getBitFields(alarmList);

        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                // The null third argument and alarmBitFields go straight to the model, and the
                // response is mapped to a TrackingPlace before onNext sees it.
                Subscription subscription = model.addTrackingPlace(device.getId(), placeId, null,
                        alarmBitFields, confirmParams, devId, regId)
                        .map(new TrackingPlaceMapper())
                        .subscribe(new OperationObserver<TrackingPlace>(page, activityCallback,
                                this, devId) {
                            @Override
                            protected void showError(Throwable error) {
                                Toast.makeText(context,
                                        ru.velsalin.gpsmonitorNew.Error.getMessage(context, error),
                                        Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(TrackingPlace trackingPlace) {
                                super.onNext(trackingPlace);

                                Toast.makeText(context, R.string.tracking_place_added,
                                        Toast.LENGTH_SHORT).show();

                                // Checked again here because the response arrives some time after
                                // the call was made.
                                if (activityCallback != null) {
                                    activityCallback.replaceFragment(SettingGroupListFragment
                                            .newInstance(false, new DeviceTrackingPlace(device,
                                                    trackingPlace)));
                                }
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * Adds the place to the group and, on success, replaces the current fragment with that group's
     * GroupInfoFragment; an error only shows a toast.
     */
    private void addPlaceToGroup(final long groupId, final long placeId) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.addPlaceToGroup(groupId, placeId,
                        confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable error) {
                                Toast.makeText(context,
                                        ru.velsalin.gpsmonitorNew.Error.getMessage(context, error),
                                        Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse apiResponse) {
                                super.onNext(apiResponse);

                                if (activityCallback != null) {
                                    activityCallback.replaceFragment(GroupInfoFragment.newInstance(groupId, false));
                                }
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);
    }
}
