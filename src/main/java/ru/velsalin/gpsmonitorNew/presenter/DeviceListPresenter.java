/*
 * Presents a paged list of devices: each page is fetched through model.getDeviceList for the list
 * type taken from args and converted by the injected DeviceListMapper. What tapping a device does
 * is chosen by the operation in args, either opening its detail page or attaching it to the main
 * screen. Missing or wrongly typed args fall back to SHOW and MONITORED. Adding a device is
 * offered only for the MONITORED list.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceListType;
import ru.velsalin.gpsmonitorNew.presenter.vo.DeviceOperation;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalContactListFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;

public class DeviceListPresenter extends ListPresenter<Device, DeviceD, DeviceListMapper> {
    public static final String ARG_LIST_TYPE = "listType";
    /**
     * The stored key text differs from the constant's name, so bundles must be built with this
     * constant rather than a literal.
     */
    public static final String ARG_OPERATION = "serverRequest";

    private DeviceOperation getArgOperation() {
        // Anything that is not a DeviceOperation, including a missing key, yields SHOW.
        if (args.getSerializable(ARG_OPERATION) != null &&
                args.getSerializable(ARG_OPERATION) instanceof DeviceOperation) {
            return (DeviceOperation) args.getSerializable(ARG_OPERATION);
        } else {
            return DeviceOperation.SHOW;
        }
    }

    private DeviceListType getArgListType() {
        // Anything that is not a DeviceListType, including a missing key, yields MONITORED.
        if (args.getSerializable(ARG_LIST_TYPE) != null &&
                args.getSerializable(ARG_LIST_TYPE) instanceof DeviceListType) {
            return (DeviceListType) args.getSerializable(ARG_LIST_TYPE);
        } else {
            return DeviceListType.MONITORED;
        }
    }

    @Override
    protected Observable<List<DeviceD>> getLoadObservable(int page, Map<String, String> confirmParams,
                                                          @Nullable String devId, @Nullable String regId) {
        // The list type goes to the model by its getName value together with the page number
        // requested by the superclass.
        return model.getDeviceList(
                getArgListType().getName(),
                page,
                confirmParams,
                devId,
                regId);
    }

    @Inject
    DeviceListMapper deviceListMapper;

    @Override
    protected DeviceListMapper getMapper() {
        return deviceListMapper;
    }

    @Inject
    public DeviceListPresenter() {
    }

    /**
     * Injection runs after super, so deviceListMapper is still null during the superclass
     * constructor.
     */
    public DeviceListPresenter(Page<List<Device>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    /**
     * Does nothing without an activityCallback. SHOW opens the device's detail page with false as
     * its second argument, ATTACH_TO_MAIN calls attachDeviceToMainScreen with true, and any other
     * operation value is ignored.
     */
    public void chooseDevice(Device device) {
        if (activityCallback != null) {
            switch (getArgOperation()) {
                case SHOW:
                    activityCallback.pushFragment(DeviceInfoFragment.newInstance(device.getId(), false));
                    break;
                case ATTACH_TO_MAIN:
                    attachDeviceToMainScreen(device.getId(), true);
                    break;
            }
        }
    }

    public boolean isNeedToShowAddBtn() {
        return getArgListType() == DeviceListType.MONITORED;
    }

    /**
     * Checks the same condition as isNeedToShowAddBtn, so a call made when the button is hidden
     * does nothing.
     */
    public void addDevice() {
        if (getArgListType() == DeviceListType.MONITORED) {
            if (activityCallback != null) {
                activityCallback.pushFragment(LocalContactListFragment.newInstance());
            }
        }
    }
}
