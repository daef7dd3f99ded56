/*
 * Runs the screen for joining a group by code. Each edit of the code goes through
 * onPassedCodeChanged, which clears the shown group and, for a six-character code, loads group
 * info by that code. Loaded groups pass through the action from getOnNextDataLoading, which sets
 * readyToConnect from the PUBLIC attribute. loadDevices fetches the first device page and
 * loadMoreDevices appends later pages of 30, both coordinated by the loading and can-load-more
 * flags on the Group. connectGroup does nothing unless readyToConnect is set, which the
 * location-permission checkbox can also change.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.text.TextUtils;
import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupAttribute;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.interfaces.ConnectGroupWithCodePage;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Observer;
import rx.Subscription;
import rx.functions.Action1;

/**
 * Group is the shown object, GroupD the server form, and GroupMapper turns one into the other.
 */
public class ConnectGroupWithCodePresenter extends InfoPresenter<Group, GroupD, GroupMapper> {

    /**
     * Filled by App.getComponent().inject in the two-argument constructor; the no-argument
     * constructor leaves it unset.
     */
    @Inject
    DeviceListMapper deviceListMapper;

    /**
     * Gate checked by connectGroup; cleared on every code change, then written by the loaded
     * group's PUBLIC check or by the permission checkbox, whichever comes last.
     */
    private boolean readyToConnect;

    /**
     * Does not call the component's inject, unlike the constructor that takes a page.
     */
    public ConnectGroupWithCodePresenter() {
    }

    public ConnectGroupWithCodePresenter(Page<Group> page, ActivityCallback activityCallback) {
        super(page, activityCallback);

        // инджект
        App.getComponent().inject(this);
    }

    public boolean isReadyToConnect() {
        return readyToConnect;
    }

    /**
     * Casts the page, so the page given to this presenter must implement ConnectGroupWithCodePage
     * or this throws ClassCastException.
     */
    private String getPassedCode() {
        return ((ConnectGroupWithCodePage) page).getPassedCode();
    }

    /**
     * Null after each code change until a new group finishes loading.
     */
    @Nullable
    public Group getGroup() {
        return data;
    }

    @Override
    protected GroupMapper getMapper() {
        return groupMapper;
    }

    /**
     * The returned action runs per loaded Group and decides whether connecting is allowed.
     */
    @Override
    public Action1<? super Group> getOnNextDataLoading() {
        return new Action1<Group>() {
            @Override
            public void call(Group group) {
                // Only a group whose attributes include PUBLIC makes connectGroup go ahead.
                if (!group.getAttributes().contains(GroupAttribute.PUBLIC)) {
                    readyToConnect = false;
                } else {
                    readyToConnect = true;
                }
            }
        };
    }

    /**
     * Reads the code from the page at the moment the request is built, not from an argument.
     */
    @Override
    protected Observable<GroupD> getLoadObservable(Map<String, String> confirmParams, @Nullable String appInstId, @Nullable String deviceToken) {
        return model.getGroupInfo(getPassedCode(), confirmParams, appInstId, deviceToken);
    }

    /**
     * Показать первую страницу девайсов группы. Если в группе нет девайсов, показывает empty view
     */
    public void loadDevices() {

        // The anonymous request is started with execute(null, null); its overridden execute
        // receives the ids and builds the call with them.
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String appInstId, @Nullable String deviceToken) {
                MyLog.i(getLogTag(), "Loading group devices first page");
                // Marks the list busy so loadMoreDevices returns early while the first page is
                // still loading.
                data.setDeviceListLoading(true);
                final ConnectGroupWithCodePage groupInfoPage = (ConnectGroupWithCodePage) page;
                groupInfoPage.showLoadingDevices();

                // Requests page 0; the raw result is turned into an ArrayList of Device by
                // deviceListMapper.
                Subscription s = model.getGroupDevices(data.getId(), true, 0, confirmParams, appInstId, deviceToken)
                        .map(deviceListMapper)
                        .subscribe(new OperationObserver<ArrayList<Device>>(page, activityCallback, this, appInstId) {

                            @Override
                            protected void showError(Throwable e) {
                                // Clears the busy flag on failure so later paging is not stuck
                                // waiting.
                                data.setDeviceListLoading(false);
                                groupInfoPage.showLoadingDevicesError(e);
                            }

                            @Override
                            public void onNext(ArrayList<Device> device) {
                                super.onNext(device);
                                MyLog.i(getLogTag(), "load group devices onNext(): " + device.size() + " items");
                                // The first page replaces any earlier list instead of being
                                // appended.
                                data.setDeviceList(device);
                                data.setDeviceListLoading(false);
                                // Paging stays open only if this page had devices: 30 devices
                                // leaves it true, 0 turns it off and shows the empty_group message
                                // as a NoMoreItems error.
                                data.setCanLoadMoreDevices(!device.isEmpty());
                                if (data.getDeviceList() == null || data.getDeviceList().isEmpty()) {
                                    groupInfoPage.showLoadingDevicesError(new ru.velsalin.gpsmonitorNew.Error.NoMoreItems(context.getString(R.string.empty_group)));
                                } else {
                                    groupInfoPage.showDevices(data.getDeviceList());
                                }
                            }
                        });
                // Registered through addSubscription, while connectGroup adds to
                // compositeSubscription directly.
                addSubscription(s);

            }
        }.execute(null, null);

    }

    /**
     * Загрузить следующую страницу устройств
     *
     * @param show показывать ли view загрузки
     */
    public void loadMoreDevices(boolean show) {

        // Stops when paging is closed or no first page has been loaded, so loadDevices must have
        // filled the list first.
        if (!data.isCanLoadMoreDevices() || data.getDeviceList() == null || data.getDeviceList().isEmpty()) {
            return;
        }

        final ConnectGroupWithCodePage groupPage = (ConnectGroupWithCodePage) page;
        // The spinner is shown before the busy check, so a request already running is the one that
        // hides it in its onCompleted or onError.
        if (show) {
            groupPage.showLoadingMoreDevices();
        }

        if (data.isDeviceListLoading()) {
            return;
        }

        // номер следующей страницы, по 30 устройств на странице
        int pageNumber = (data.getDeviceList().size() - 1) / 30 + 1;
        MyLog.i(getLogTag(), "Loading page " + pageNumber);
        data.setDeviceListLoading(true);
        // Later pages are sent with empty confirm params and null ids, outside any ServerRequest.
        Subscription s = model.getGroupDevices(data.getId(), true, pageNumber, new HashMap<String, String>(), null, null)
                .map(deviceListMapper)
                .subscribe(new Observer<List<Device>>() {
                    @Override
                    public void onCompleted() {
                        groupPage.hideLoadingMoreDevices();
                        data.setDeviceListLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        // Any error ends paging; NoMoreItems is the expected end and stays silent,
                        // other errors show a toast.
                        data.setCanLoadMoreDevices(false);
                        if ((e instanceof ru.velsalin.gpsmonitorNew.Error.NoMoreItems)) {
                            // ничего
                        } else {
                            Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                        }
                        groupPage.hideLoadingMoreDevices();
                        data.setDeviceListLoading(false);
                    }

                    @Override
                    public void onNext(List<Device> devices) {

                        // An empty or null page closes paging; otherwise the page is appended and
                        // the whole grown list is shown again.
                        if (devices == null || devices.isEmpty()) {
                            data.setCanLoadMoreDevices(false);
                        } else {
                            data.getDeviceList().addAll(devices);
                            groupPage.showDevices(data.getDeviceList());
                        }
                    }
                });
        addSubscription(s);

    }

    /**
     * Returns silently unless readyToConnect is set, so no request or message happens.
     */
    public void connectGroup(@NotNull final String code) {

        if (!isReadyToConnect()) {
            return;
        }

        new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String appInstId, @Nullable String deviceToken) {

                // The loading view is hidden in onNext after success; showError here only shows a
                // long toast.
                showOperationLoading();

                // The server's reply is mapped by groupMapper into the Group handed to onNext.
                Subscription s = model.connectGroup(code, confirmParams, appInstId, deviceToken)
                        .map(groupMapper)
                        .subscribe(new OperationObserver<Group>(getPage(), getActivityCallBack(), this, appInstId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_LONG).show();
                            }

                            @Override
                            public void onNext(Group group) {
                                super.onNext(group);
                                hideOperationLoading();
                                Toast.makeText(context, R.string.group_connected, Toast.LENGTH_SHORT).show();
                                // открыть ГруппаИнфо в режиме рид ток
                                if (activityCallback != null) {
                                    MyLog.i(getLogTag(), "connected: " + group.getId());
                                    // Replaces this screen with the joined group's info screen,
                                    // passing false as the second argument.
                                    activityCallback.replaceFragment(GroupInfoFragment.newInstance(group, false));
                                }
                            }
                        });
                compositeSubscription.add(s);
            }
        }.execute(null, null);
    }

    /**
     * Clears the group and readiness first so a group loaded for an earlier code cannot be
     * connected after editing.
     */
    public void onPassedCodeChanged(String passedCode) {

        // сбрасываем дату и меню
        readyToConnect = false;
        data = null;
        // Pushes the null group to the page so the old group details disappear at once.
        page.showData(data);

        // при в диапазоне корректных значений passedCode - грузить
        // а так просто просто обновить меню
        if (TextUtils.isEmpty(passedCode) || passedCode.length() != 6) {
            ((ConnectGroupWithCodePage) page).updateMenu();
            // Codes of any length other than six only refresh the menu: "12345" sends nothing,
            // "123456" goes on to loadData.
            return;
        }

        // Loads group info for the new code through getLoadObservable, and the loaded group then
        // runs the readiness action.
        loadData();

    }

    /**
     * Overwrites whatever the PUBLIC check set, then refreshes the menu so its state follows the
     * new flag.
     */
    public void onGrantLocationPermissionAgreementChanged(boolean isChecked) {
        // просто вкл./выкл. меню
        readyToConnect = isChecked;
        ((ConnectGroupWithCodePage) page).updateMenu();
    }
}
