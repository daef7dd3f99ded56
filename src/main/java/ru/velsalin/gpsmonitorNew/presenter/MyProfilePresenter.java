/*
 * Shows and edits the current user's own device profile. Loading goes through getLoadObservable,
 * and the edit methods send an image link, a name or a phone to the model. Each edit wraps its
 * request in an anonymous ServerRequest that runs at once with null devId and regId. That request
 * shows the operation loader, maps the returned DeviceD to a Device with deviceMapper, passes the
 * device to the activity callback, and then stores it in data and redraws the page. Every
 * Subscription is added to compositeSubscription, so unsubscribing that container cancels any
 * request still running.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.dto.DeviceD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

public class MyProfilePresenter extends InfoPresenter<Device, DeviceD, DeviceMapper> {


    /**
     * Hides the deviceMapper inherited from BasePresenter; getMapper() and every edit method use
     * this field, so it needs its own injection on top of the base one.
     */
    @Inject
    DeviceMapper deviceMapper;


    /**
     * No-argument constructor used by the injection factory; unlike the two-argument constructor,
     * it passes no page or activity callback to the superclass.
     */
    @Inject
    public MyProfilePresenter() {
    }

    /**
     * For callers that build the presenter by hand; the injected fields, model and deviceMapper
     * among them, stay null until the inject call below returns.
     */
    public MyProfilePresenter(Page<Device> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        // Must come after super, which Java requires to run first anyway; the component fills this
        // object's injected fields, including the subclass deviceMapper.
        App.getComponent().inject(this);
    }

    @Override
    protected DeviceMapper getMapper() {
        return deviceMapper;
    }

    @Override
    protected Observable<DeviceD> getLoadObservable(Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        return model.getMyDeviceInfo(null, confirmParams, devId, regId);
    }

    /**
     * Задаем нашему девайсу картинку
     */
    public void setMyDeviceImg(@NotNull final String imgLink) {

        // The request object is executed straight away with both identifiers null, and the same
        // request object and its devId are also handed to the OperationObserver below.
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.setMyDeviceImg(imgLink, confirmParams, devId, regId)
                        .map(deviceMapper)
                        .doOnNext(device -> {
                            // doOnNext runs before the observer's onNext, so the activity receives
                            // the new base info before the page redraws; a null mapped device or a
                            // missing activity callback skips only this step.
                            if (device != null)
                                if (getActivityCallBack() != null)
                                    getActivityCallBack().setMyDeviceBaseInfo(device);
                        })
                        .subscribe(new OperationObserver<Device>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                // Errors are shown only as a short toast built from the throwable;
                                // onNext is never reached, so data isn't replaced.
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Device _device) {
                                super.onNext(_device);
                                // data is replaced only after super.onNext has run, and then the
                                // whole device is redrawn; getDevice() returns this value from
                                // then on.
                                data = _device;
                                page.showData(data);
                            }
                        });
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }

    @SuppressWarnings("SameParameterValue")
    public void saveMyDeviceName(@NotNull final String name) {

        new ServerRequest(activityCallback) {

            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                // Same flow as setMyDeviceImg: only the model call and its argument differ, and
                // the null checks are joined into a single test.
                Subscription subscription = model.setMyDeviceName(name, confirmParams, devId, regId)
                        .map(deviceMapper)
                        .doOnNext(device -> {
                            if ((device != null) && (getActivityCallBack() != null))
                                getActivityCallBack().setMyDeviceBaseInfo(device);
                        })
                        .subscribe(new OperationObserver<Device>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Device _device) {
                                super.onNext(_device);
                                data = _device;
                                page.showData(data);
                            }
                        });
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }

    @SuppressWarnings("SameParameterValue")
    public void saveMyDevicePhone(@NotNull final String phone) {

        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();
                // Same flow as saveMyDeviceName, sending the phone string instead of the name.
                Subscription subscription = model.setMyDevicePhone(phone, confirmParams, devId, regId)
                        .map(deviceMapper)
                        .doOnNext(device -> {
                            if ((device != null) && (getActivityCallBack() != null))
                                getActivityCallBack().setMyDeviceBaseInfo(device);
                        })
                        .subscribe(new OperationObserver<Device>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Device _device) {
                                super.onNext(_device);
                                data = _device;
                                page.showData(data);
                            }
                        });
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }


    /**
     * Подтверждаем номер телефона
     */
    public void confirmMyPhone() {

        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {

                showOperationLoading();
                // Re-sends the phone already held in data, so a device must have been loaded
                // first; if data is still null, getPhone() throws NullPointerException after the
                // loader is shown and before any request starts.
                Subscription subscription = model.setMyDevicePhone(data.getPhone(), confirmParams, devId, regId)
                        .map(deviceMapper)
                        .doOnNext(device -> {
                            if ((device != null) && (getActivityCallBack() != null))
                                getActivityCallBack().setMyDeviceBaseInfo(device);
                        })
                        .subscribe(new OperationObserver<Device>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Device _device) {
                                super.onNext(_device);
                                data = _device;
                                page.showData(data);
                            }
                        });
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }

    /**
     * Returns the last device loaded or saved, or null before any has arrived.
     */
    @Nullable
    public Device getDevice() {
        return data;
    }
}
