/*
 * Shows one device's details over a map as the view of DeviceInfoPresenter, which also serves as
 * its map presenter and general presenter. Four factories put either a device id or a serialized
 * Device, plus either a showMyMovies flag or a trackingPlaceId, into the arguments. onCreate
 * injects the presenter and hands it those arguments before any view exists. onCreateView then
 * inflates the layout and wires the toolbar and device info container. The DeviceInfoPage callback
 * showData puts the device on the map and can open the movie list.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;

import java.util.ArrayList;
import java.util.List;

import javax.inject.Inject;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.di.view.DaggerViewComponent;
import ru.velsalin.gpsmonitorNew.di.view.ViewDynamicModule;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.DeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.MapPresenter;
import ru.velsalin.gpsmonitorNew.presenter.Presenter;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.custom.WithDeviceInfoContainer;
import ru.velsalin.gpsmonitorNew.view.interfaces.DeviceInfoPage;

public class DeviceInfoFragment extends BaseFragmentWithMap implements DeviceInfoPage, WithDeviceInfoContainer {
    @Inject
    DeviceInfoPresenter presenter;
    @BindView(R.id.container)
    ViewGroup container;

    /**
     * The id-based factories store deviceId while the Device-based ones serialize the whole object
     * under about_app; each factory writes exactly two keys, one for the device and either
     * showMyMovies or trackingPlaceId.
     */
    public static DeviceInfoFragment newInstance(long deviceId, boolean showMyMovies) {
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putBoolean("showMyMovies", showMyMovies);
        fragment.setArguments(args);
        return fragment;
    }

    public static DeviceInfoFragment newInstance(long deviceId, long trackingPlaceId) {
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        Bundle args = new Bundle();
        args.putLong("deviceId", deviceId);
        args.putLong("trackingPlaceId", trackingPlaceId);
        fragment.setArguments(args);
        return fragment;
    }

    public static DeviceInfoFragment newInstance(Device device, boolean showMyMovies) {
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("about_app", device);
        args.putBoolean("showMyMovies", showMyMovies);
        fragment.setArguments(args);
        return fragment;
    }

    public static DeviceInfoFragment newInstance(Device device, long trackingPlaceId) {
        DeviceInfoFragment fragment = new DeviceInfoFragment();
        Bundle args = new Bundle();
        args.putSerializable("about_app", device);
        args.putLong("trackingPlaceId", trackingPlaceId);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        // The Dagger component is built only when the inherited viewComponent is still null, and
        // its module receives this fragment and the current activityCallback.
        if (viewComponent == null) {
            viewComponent = DaggerViewComponent.builder()
                    .viewDynamicModule(new ViewDynamicModule(this, activityCallback))
                    .build();
        }
        // Injection has to come first: presenter stays null until inject assigns it, and
        // presenter.onCreate then reads the arguments bundle written by a factory.
        viewComponent.inject(this);
        presenter.onCreate(this, savedInstanceState, getArguments());
    }

    @Override
    protected MapPresenter getMapPresenter() {
        return presenter;
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View view = inflater.inflate(R.layout.fragment_device_info, container, false);
        // Binding fills the annotated view fields, so it precedes the view calls below.
        ButterKnife.bind(this, view);
        toolbar.init(activityCallback);
        deviceInfoContainer.init(activityCallback, presenter, this);
        activityCallback.setupToolbar(toolbar);
        activityCallback.setTitle(R.string.device_info);
        setHasOptionsMenu(true);
        init();
        return view;
    }

    @Override
    public void showData(Device device) {
        prepareShowData();
        MyLog.i(getLogTag(), "show data");
        // With a null device nothing is drawn, but the show-movies check below still runs.
        if (device != null) {
            // The map wrapper takes a list, so the single device goes in a one-element list; a
            // null mapWrapper skips only the map update, not showDevice.
            List<Device> deviceList = new ArrayList<>(1);
            deviceList.add(device);
            if (mapWrapper != null) {
                mapWrapper.setDeviceList(deviceList);
            }
            showDevice(device);
        }
        // When the showMyMovies argument is set, the movie list opens right after the data
        // appears; the trackingPlaceId factories do not set that key.
        if (presenter.getArgShowMyMovies()) {
            getMyMoviesClicked();
        }
    }

    @Override
    public ViewGroup getContainer() {
        return container;
    }

    @Override
    protected Presenter getPresenter() {
        return presenter;
    }

    /**
     * function is ignored
     */
    @Override
    public void updateViewAfterDrag() {
        MyLog.i(getLogTag(), "updateViewAfterDrag(): ignored");
    }

    /**
     * function is ignored
     */
    @Override
    public void onDeviceContainerShown() {
        MyLog.i(getLogTag(), "onDeviceContainerShown(): ignored");
    }

    @Override
    public boolean isNeedToHideFully() {
        return false;
    }
}
