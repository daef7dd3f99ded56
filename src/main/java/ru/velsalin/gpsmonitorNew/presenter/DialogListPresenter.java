/*
 * Presents the list of dialogs and opens a chosen conversation. Loading and mapping follow the
 * shared ListPresenter flow: getLoadObservable asks the model for one page of dialog data, and
 * getMapper supplies the mapper that turns that data into Dialog view objects. goToDialog looks up
 * a correspondent on the server, as a device or as a group depending on the sign of its id. It
 * then pushes a DialogFragment for the result. Each request's subscription goes into the shared
 * compositeSubscription.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.model.dto.DialogD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DialogListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Correspondent;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Dialog;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

public class DialogListPresenter extends ListPresenter<Dialog, DialogD, DialogListMapper> {
    /**
     * Returned by getMapper, so list mapping stays null until injection has run.
     */
    @Inject
    protected DialogListMapper dialogListMapper;

    /**
     * Used when the presenter is built by the injection factory. It leaves page and
     * activityCallback for other code to set.
     */
    @Inject
    public DialogListPresenter(){

    }

    public DialogListPresenter(Page<List<Dialog>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);

        // Injection must run after super so that model, the mappers and the other injected fields
        // are filled before any request uses them.
        App.getComponent().inject(this);
    }

    @Override
    protected DialogListMapper getMapper() {
        return dialogListMapper;
    }

    /**
     * Passes the page number, confirmation parameters and optional device/registration ids
     * straight through to the model.
     */
    @Override
    protected Observable<List<DialogD>> getLoadObservable(int page, Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        return model.getDialogList(page, confirmParams, devId, regId);
    }

    /**
     * A positive id is treated as a device and any other id as a group. For example, id 15
     * requests device info, while -3, and also 0, request group info.
     */
    public void goToDialog(Correspondent correspondent){
        if(correspondent.getId() > 0){
            // The request is wrapped in a ServerRequest whose execute receives the optional devId
            // and regId. Here it is started at once with both set to null.
            ServerRequest serverRequest = new ServerRequest(activityCallback) {
                @Override
                public void execute(@Nullable String devId, @Nullable String regId) {
                    showOperationLoading();

                    // The two false flags are passed as given. The raw response is turned into a
                    // Device by a new DeviceMapper created for this call.
                    Subscription subscription = model.getDeviceInfo(correspondent.getId(), false, false, confirmParams, devId, regId)
                            .map(new DeviceMapper())
                            .subscribe(new OperationObserver<Device>(page, activityCallback, this, devId){
                                @Override
                                protected void showError(Throwable e) {
                                    Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context,e), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(Device device) {
                                    super.onNext(device);

                                    // The base onNext runs first. Navigation is skipped if there
                                    // is no activityCallback.
                                    if(activityCallback != null){
                                        activityCallback.pushFragment(DialogFragment.newInstance(device, null));
                                    }
                                }
                            });

                    // Tying the subscription to compositeSubscription lets it be ended together
                    // with the presenter's other requests.
                    compositeSubscription.add(subscription);
                }
            };
            serverRequest.execute(null, null);
        } else {
            ServerRequest serverRequest = new ServerRequest(activityCallback) {
                @Override
                public void execute(@Nullable String devId, @Nullable String regId) {
                    showOperationLoading();

                    // Same flow as the device branch, but the group lookup takes no extra flags
                    // and its result is mapped with GroupMapper.
                    Subscription subscription = model.getGroupInfo(correspondent.getId(), confirmParams, devId, regId)
                            .map(new GroupMapper())
                            .subscribe(new OperationObserver<Group>(page, activityCallback, this, devId){
                                @Override
                                protected void showError(Throwable e) {
                                    Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context,e), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(Group group) {
                                    super.onNext(group);

                                    if(activityCallback != null){
                                        activityCallback.pushFragment(DialogFragment.newInstance(group, null));
                                    }
                                }
                            });

                    compositeSubscription.add(subscription);
                }
            };
            serverRequest.execute(null, null);
        }
    }

}
