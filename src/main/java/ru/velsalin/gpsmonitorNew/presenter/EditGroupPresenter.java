/*
 * Edits one group's name or image on the server and redraws the page with the group the server
 * returns. Each setter builds a ServerRequest and starts it at once with no devId or regId. The
 * request sends the change through model.editGroup with the other editable values null, maps the
 * reply with groupMapper and stores it in data. Tapping a device opens its info screen through the
 * activity callback.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Subscription;

public class EditGroupPresenter extends BaseGroupPresenter {

    /**
     * Leaves every injected field empty; only the two-argument constructor asks the application
     * component to fill them.
     */
    public EditGroupPresenter() { }

    public EditGroupPresenter(Page<Group> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    public void setGroupName(@NotNull final String name) {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable final String devId, @Nullable final String regId) {
                showOperationLoading();
                // The image link and the third value go as null, so this call carries only the
                // name.
                Subscription subscription = model.editGroup(getGroupId(), name, null, null, confirmParams, devId, regId)
                        .map(groupMapper)
                        .subscribe(new OperationObserver<Group>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Group group) {
                                super.onNext(group);

                                // Replacing data with the server's group before showData means the
                                // page shows what was actually saved.
                                data = group;

                                page.showData(data);
                            }
                        });
                // The subscription joins compositeSubscription so it is tracked with the
                // presenter's other work.
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }

    public void setGroupImg(@NotNull final String imgLink) {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable final String devId, @Nullable final String regId) {
                showOperationLoading();
                // Mirror of setGroupName: only imgLink is sent, with the name and the third value
                // null.
                Subscription subscription = model.editGroup(getGroupId(), null, imgLink, null, confirmParams, devId, regId)
                        .map(groupMapper)
                        .subscribe(new OperationObserver<Group>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Group group) {
                                super.onNext(group);

                                data = group;

                                page.showData(data);
                            }
                        });
                compositeSubscription.add(subscription);
            }
        }.execute(null, null);
    }

    @Override
    public void chooseDevice(Device device) {
        // Without an activity callback the tap is ignored; otherwise DeviceInfoFragment is pushed
        // for the device's id, with its second argument false.
        if (activityCallback != null)
            activityCallback.pushFragment(DeviceInfoFragment.newInstance(device.getId(), false));
    }

}
