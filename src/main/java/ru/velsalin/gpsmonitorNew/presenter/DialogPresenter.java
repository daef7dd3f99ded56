/*
 * Runs one conversation with a device or a group and the actions around it. The correspondent
 * comes from args, a Device under ARG_DEVICE or a Group under ARG_GROUP. Most methods derive the
 * id or name from that, and a device takes precedence when both keys are present. Loading goes
 * through the shared ListPresenter flow, with getLoadObservable fetching message pages for that
 * id. sendMessage and showOnMainScreen wrap server calls in ServerRequest objects and add their
 * subscriptions to compositeSubscription. The remaining actions push other fragments through
 * activityCallback when it is present.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.io.Serializable;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.MessageD;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.MessageListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupMyAttribute;
import ru.velsalin.gpsmonitorNew.presenter.vo.Message;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.EditGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.DialogPage;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

public class DialogPresenter extends ListPresenter<Message, MessageD, MessageListMapper>{
    /**
     * Keys read from args: the two correspondent objects and an optional text.
     */
    public static final String ARG_DEVICE = "device";
    public static final String ARG_GROUP = "group";
    public static final String ARG_TEXT = "text";

    /**
     * Maps message data into Message view objects and is only available after injection.
     */
    @Inject
    protected MessageListMapper mapper;

    @Inject
    public DialogPresenter(){

    }

    public DialogPresenter(Page<List<Message>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);

        App.getComponent().inject(this);
    }

    @Override
    protected MessageListMapper getMapper() {
        return mapper;
    }

    @Override
    protected Observable<List<MessageD>> getLoadObservable(int page, Map<String, String> confirmParams,
                                                           @Nullable String devId, @Nullable String regId) {
        // With no correspondent in args, no model call is made. The returned observable only
        // signals an error, so the list load fails instead of loading an empty list.
        Long id = getArgCorrespondentId();
        if(id != null){
            return model.getMessageList(id, page, confirmParams, devId, regId);
        } else {
            // Emits the error immediately on subscribe and then nothing else, not even completion.
            return Observable.create(subscriber -> {
                subscriber.onError(new Throwable("ARG_DEVICE OR ARG_GROUP not specified"));
            });
        }
    }

    public boolean isDlgWithGroup(){
        return getArgGroup() != null;
    }

    /**
     * True only for a group argument whose own attributes include ADMIN. A device dialog always
     * gives false.
     */
    public boolean isDlgWithMyGroup(){
        return getArgGroup() != null && getArgGroup().getMyAttributes().contains(GroupMyAttribute.ADMIN);
    }

    /**
     * A device argument wins. If both keys are set, the group id is ignored. Null means neither
     * argument is present, and sendMessage and showOnMainScreen check for that before doing
     * anything.
     */
    @Nullable
    public Long getArgCorrespondentId(){
        Long id = null;

        if(getArgDevice() != null){
            id = getArgDevice().getId();
        } else if(getArgGroup() != null){
            id = getArgGroup().getId();
        }

        return id;
    }

    /**
     * Follows the same device-first rule as the id and returns null when there is no
     * correspondent.
     */
    public String getArgCorrespondentName(){
        String name = null;

        if(getArgDevice() != null){
            name = getArgDevice().getName();
        } else if(getArgGroup() != null){
            name = getArgGroup().getName();
        }

        return name;
    }

    @Nullable
    public Device getArgDevice(){
        // Anything stored under the key that is not a Device, including a missing value, yields
        // null, so a Group stored under ARG_DEVICE is ignored.
        Serializable tmp = args.getSerializable(ARG_DEVICE);

        if(tmp != null && tmp instanceof Device){
            return (Device)tmp;
        } else {
            return null;
        }
    }

    @Nullable
    public Group getArgGroup(){
        Serializable tmp = args.getSerializable(ARG_GROUP);

        if(tmp != null && tmp instanceof Group){
            return (Group) tmp;
        } else {
            return null;
        }
    }

    /**
     * Defaults to null when no text was passed.
     */
    @Nullable
    public String getArgText() {
        return args.getString(ARG_TEXT, null);
    }

    public void sendMessage(String text){
        // Without a correspondent the call only logs an error and sends nothing, so the page is
        // never put into its loading state.
        Long id = getArgCorrespondentId();

        if(id == null){
            MyLog.e(getLogTag(), "ARG_DEVICE OR ARG_GROUP not specified");
            return;
        }

        // Starts with null devId and regId, which are handed to the observer along with this
        // request object.
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                page.showOperationLoading();

                // The null third argument is passed through to the model unchanged.
                Subscription sub = model.sendMessage(id, text, null, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId){
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context,e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                // After the base handling, page is cast to DialogPage. The page
                                // given to this presenter must implement DialogPage, or a
                                // successful send throws ClassCastException.
                                super.onNext(response);

                                ((DialogPage)page).showSentMessage();
                            }
                        });

                // Kept in the shared subscription group so it ends along with the presenter's
                // other requests.
                compositeSubscription.add(sub);
            }
        };

        serverRequest.execute(null, null);
    }

    //  Показать на карте
    public void showOnMap(){
        // Does nothing without an activityCallback or a correspondent. A device opens
        // DeviceInfoFragment, and otherwise a group opens GroupInfoFragment, in both cases with
        // false as the second argument.
        if(activityCallback != null) {
            Device device = getArgDevice();
            Group group = getArgGroup();

            if(device != null) {
                activityCallback.pushFragment(DeviceInfoFragment.newInstance(device, false));
            } else if(group != null){
                activityCallback.pushFragment(GroupInfoFragment.newInstance(group, false));
            }
        }
    }

    //  Показать на главном экране
    public void showOnMainScreen(){
        // The sign of the id chooses the server call inside execute below.
        final Long id = getArgCorrespondentId();
        if(id == null){
            MyLog.e(getLogTag(), "ARG_DEVICE OR ARG_GROUP not specified");
            return;
        }

        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();

                // A negative id is taken as a group and anything else as a device. For example, -7
                // calls showGroupOnMainScreen, while 42, and also 0, call showDeviceOnMainScreen.
                // Both show the same toast on success.
                if(id < 0){ // Если это группа
                    Subscription subscription = model.showGroupOnMainScreen(id, confirmParams, devId, regId)
                            .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId){
                                @Override
                                protected void showError(Throwable e) {
                                    Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context,e), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(ApiResponse response) {
                                    super.onNext(response);

                                    Toast.makeText(context, R.string.added_to_main_screen, Toast.LENGTH_SHORT).show();
                                }
                            });

                    compositeSubscription.add(subscription);
                } else { // Если это устройство
                    Subscription subscription = model.showDeviceOnMainScreen(id, confirmParams, devId, regId)
                            .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId){
                                @Override
                                protected void showError(Throwable e) {
                                    Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context,e), Toast.LENGTH_SHORT).show();
                                }

                                @Override
                                public void onNext(ApiResponse response) {
                                    super.onNext(response);

                                    Toast.makeText(context, R.string.added_to_main_screen, Toast.LENGTH_SHORT).show();
                                }
                            });

                    compositeSubscription.add(subscription);
                }
            }
        };

        serverRequest.execute(null, null);
    }

    //  Редактировать
    public void goToEditGroup(){
        // Needs a group argument. With only a device, the method logs and returns. Nothing happens
        // at all when activityCallback is null.
        if(activityCallback != null) {
            Group group = getArgGroup();
            if(group == null){
                MyLog.e(getLogTag(), "ARG_GROUP not specified");
                return;
            }

            activityCallback.pushFragment(EditGroupFragment.newInstance(group.getId()));
        }
    }

    //  Настройки
    public void goToSettings(){
        // The two checks are independent. If args hold both a device and a group, the settings
        // overload is called twice, first for the device and then for the group.
        if(activityCallback != null) {
            if(getArgDevice() != null) {
                goToSettings(false, getArgDevice());
            }
            if(getArgGroup() != null){
                goToSettings(false, getArgGroup());
            }
        }
    }
}
