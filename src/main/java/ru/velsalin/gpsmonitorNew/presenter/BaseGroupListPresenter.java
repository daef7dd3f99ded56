/*
 * Presents a list of groups and decides what choosing one does from the "operation" entry in the
 * presenter's arguments. The choice either opens the group's info page, connects to the group
 * through the model, or puts the group on the main screen. Each server operation wraps its model
 * call in an anonymous ServerRequest that is run at once. Its execute shows the loading state,
 * subscribes an OperationObserver that toasts errors, and files the subscription in
 * compositeSubscription.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.List;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupOperation;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Subscription;

public abstract class BaseGroupListPresenter extends ListPresenter<Group, GroupD, GroupListMapper> {
    public static final String ARG_OPERATION = "operation";

    /**
     * Stays null until the injector has run, so getMapper returns null if it is asked for before
     * injection.
     */
    @Inject
    GroupListMapper groupListMapper;

    public BaseGroupListPresenter() {

    }

    public BaseGroupListPresenter(Page<List<Group>> page, @Nullable ActivityCallback activityCallback) {
        super(page, activityCallback);
    }

    @Override
    protected GroupListMapper getMapper() {
        return groupListMapper;
    }

    /**
     * The branch is picked anew from the current arguments on every call, so changing "operation"
     * changes what later choices do; an operation value with no case here does nothing.
     */
    public void choose(Group group) {
        switch (getArgOperation()) {
            case SHOW:
                showGroup(group);
                break;
            case CONNECT:
                connectGroup(group);
                break;
            case ATTACH_TO_MAIN:
                attachToMainScreen(group);
                break;
        }
    }

    private void showGroup(Group group) {
        // activityCallback may be null, as the constructor marks it @Nullable, and in that case
        // the choice is silently dropped.
        if (activityCallback != null)
            activityCallback.pushFragment(GroupInfoFragment.newInstance(group, false));
    }

    private void connectGroup(final Group group) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                // The observer receives the page, the callback, the request itself and the devId
                // this execute ran with.
                Subscription subscription = model.connectGroup(group.getId(), confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {

                            @Override
                            protected void showError(Throwable e) {
                                // Replaces the observer's own error display with a short toast
                                // whose text is built from the error.
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                // Calling super first keeps the observer's own response handling
                                // ahead of the success toast and the navigation.
                                super.onNext(response);
                                Toast.makeText(context, R.string.group_connected, Toast.LENGTH_SHORT).show();
                                // Opens the info page with replaceFragment, while showGroup opens
                                // it with pushFragment.
                                if (activityCallback != null)
                                    activityCallback.replaceFragment(GroupInfoFragment.newInstance(group, false));
                            }
                        });
                // Keeping the subscription in compositeSubscription lets it be unsubscribed
                // together with the presenter's other subscriptions.
                compositeSubscription.add(subscription);
            }
        };

        // Starts the request immediately with devId and regId both null, so the first model call
        // carries no ids.
        serverRequest.execute(null, null);
    }

    public void attachToMainScreen(final Group group) {
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription subscription = model.showGroupOnMainScreen(group.getId(), confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {

                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                // On success it goes back and asks for a reload, and it shows no
                                // success toast.
                                if (activityCallback != null)
                                    activityCallback.backPageWithReload();
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };

        serverRequest.execute(null, null);
    }

    /**
     * Falls back to SHOW when the entry is missing or holds some other Serializable type, so
     * choose never switches on null. Example: arguments without "operation" give SHOW, and choose
     * then pushes the group's info page.
     */
    public GroupOperation getArgOperation() {
        if (args.getSerializable(ARG_OPERATION) != null && args.getSerializable(ARG_OPERATION) instanceof GroupOperation)
            return (GroupOperation) args.getSerializable(ARG_OPERATION);
        else
            return GroupOperation.SHOW;
    }
}
