/*
 * Loads and edits one device for a page, taking the device id from the loaded data or from the
 * page arguments. Loading goes through the model's device-info call, and save() sends new
 * settings, maps the reply with the injected DeviceMapper and shows it. Only the two-argument
 * constructor asks the application component to fill the injected fields; the empty one leaves
 * that to Dagger.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

public class EditDevicePresenter extends InfoPresenter<Device, DeviceD, DeviceMapper> {

    /**
     * Argument key read by getDeviceId until device data has arrived.
     */
    public static final String ARG_DEVICE_ID = "deviceId";

    @Inject
    public EditDevicePresenter() {
    }

    public EditDevicePresenter(Page<Device> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    /**
     * Once data is loaded its id wins over the argument, so after save() stores the returned
     * device, later calls use that device's id; with neither, the result is -1.
     */
    public long getDeviceId(){
        if (data != null)
            return data.getId();
        return args.getLong(ARG_DEVICE_ID, -1);
    }

    @Override
    protected DeviceMapper getMapper() {
        return deviceMapper;
    }

    @Override
    protected Observable<DeviceD> getLoadObservable(Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        // confirmParams, devId and regId are forwarded as received, so the load carries whatever
        // confirmation data the caller supplied.
        return model.getDeviceInfo(getDeviceId(), false, false, confirmParams, devId, regId);
    }

    /**
     * name and avatarLink are passed to the model as given, null included. The request is started
     * at once with no devId and no regId.
     */
    public void save(@Nullable final String name, @Nullable final String avatarLink) {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable final String devId, @Nullable final String regId) {
                showOperationLoading();
                Subscription subscription = model.setSettingsForDevice(getDeviceId(), name, avatarLink, confirmParams, devId, regId)
                        .map(deviceMapper)
                        .subscribe(new OperationObserver<Device>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Device device) {
                                // The base observer's onNext runs before the loading indicator is
                                // hidden and the new device replaces data, so the page is redrawn
                                // from the server's reply rather than from the inputs.
                                super.onNext(device);
                                hideOperationLoading();

                                data = device;

                                page.showData(data);
                            }
                        });
                // Holding the subscription in compositeSubscription keeps this request tracked
                // with the presenter's other subscriptions.
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }
}
