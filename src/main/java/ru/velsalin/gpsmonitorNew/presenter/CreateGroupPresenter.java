/*
 * Lists the setting groups offered for a new group and then creates the group from the user's
 * choices. Loading goes through getLoadObservable, which asks the model for the new-group setting
 * list and maps it with the injected SettingGroupListMapper. createGroup walks the current items,
 * turns each setting into a name-to-string entry, and sends the map with the group name. On
 * success it opens the new group's info screen with true as the second argument.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Subscription;

/**
 * SettingGroup is the shown item, SettingGroupD the server form, and SettingGroupListMapper
 * converts between them.
 */
public class CreateGroupPresenter extends ListPresenter<SettingGroup, SettingGroupD, SettingGroupListMapper> {

    /**
     * Returned by getMapper, so list loading depends on it being injected before data is
     * requested.
     */
    @Inject
    SettingGroupListMapper mapper;

    @Inject
    public CreateGroupPresenter() {
    }

    /**
     * Sets up page and callback through the superclass, then injects fields from the app
     * component.
     */
    public CreateGroupPresenter(Page<List<SettingGroup>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);

        // инджект
        App.getComponent().inject(this);
    }

    @Override
    protected SettingGroupListMapper getMapper() {
        return mapper;
    }

    /**
     * The page argument is not used, so every page asks for the same full setting list.
     */
    @Override
    protected Observable<List<SettingGroupD>> getLoadObservable(int page, Map<String, String> confirmParams, @Nullable String appInstId, @Nullable String deviceToken) {
        return model.getSettingGroupListForNewGroup(confirmParams, appInstId, deviceToken);
    }

    public void createGroup(@NotNull final String groupName) {

        new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String appInstId, @Nullable String deviceToken) {

                showOperationLoading();

                // Checkbox settings add "1" only when on and are left out when off; numbers become
                // String.valueOf of the value, for example 15 becomes "15"; select settings store
                // the selected option's value, and if more than one is selected the last one wins
                // because put replaces.
                HashMap<String, String> settingsMap = new HashMap<>();
                // Reads the items currently held by the list presenter, so the map reflects the
                // user's edits at the moment of the request.
                for (SettingGroup settingGroup : items) {

                    for (Setting setting : settingGroup.getSettingList()) {

                        if (setting.getType() == Setting.Type.CHECKBOX) {
                            if (setting.isOn()) {
                                settingsMap.put(setting.getName(), "1");
                            }
                        }

                        else if (setting.getType() == Setting.Type.NUMBER) {
                            settingsMap.put(setting.getName(), String.valueOf(setting.getValue()));
                        }

                        else if (setting.getType() == Setting.Type.SELECT) {
                            for (Setting.Option option : setting.getOptionList()) {
                                if (option.isSelected()) {
                                    settingsMap.put(setting.getName(), option.getValue());
                                }
                            }
                        }

                    }
                }

                // The created group from the server is mapped by groupMapper into the Group handed
                // to onNext.
                Subscription subscription = model.createGroup(groupName, settingsMap, confirmParams, appInstId, deviceToken)
                        .map(groupMapper)
                        .subscribe(new OperationObserver<Group>(getPage(), getActivityCallBack(), this, appInstId) {
                            @Override
                            protected void showError(Throwable e) {
                                // Failures only show a short toast; showOperationLoading is not
                                // undone in this observer.
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(Group group) {
                                super.onNext(group);
                                Toast.makeText(context, R.string.group_created, Toast.LENGTH_SHORT).show();
                                if (activityCallback != null) {
                                    // Opens the new group's info screen with true as the second
                                    // argument, unlike the false used after joining by code.
                                    activityCallback.replaceFragment(GroupInfoFragment.newInstance(group, true));
                                }

                            }
                        });
                // Added straight to compositeSubscription, the same holder used by connectGroup.
                compositeSubscription.add(subscription);


            }
        }.execute(null, null);
    }
}
