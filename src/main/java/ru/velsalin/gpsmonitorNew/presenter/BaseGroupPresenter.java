package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.ArrayList;
import java.util.HashMap;
import java.util.Iterator;
import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.CodeResponse;
import ru.velsalin.gpsmonitorNew.model.dto.GroupD;
import ru.velsalin.gpsmonitorNew.other.helpers.MyLog;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.Device;
import ru.velsalin.gpsmonitorNew.presenter.vo.Group;
import ru.velsalin.gpsmonitorNew.presenter.vo.GroupMyAttribute;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.dialogs.ShareGroupCodeDlg;
import ru.velsalin.gpsmonitorNew.view.interfaces.BaseGroupPage;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;

import rx.Observable;
import rx.Observer;
import rx.Subscription;

/**
 * Base of the group pages: loads the group (passed in args under "about_app", or by its id under
 * "groupId"), its devices in pages of 30, and the operations of a member or an admin on it.
 */
public abstract class BaseGroupPresenter extends InfoPresenter<Group, GroupD, GroupMapper> {

    public static final String ARG_GROUP_ID = "groupId";

    @Inject
    GroupMapper groupMapper;
    @Inject
    DeviceListMapper deviceListMapper;

    public BaseGroupPresenter() {
    }

    public BaseGroupPresenter(Page<Group> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
    }

    public abstract void chooseDevice(Device device);

    @Override
    protected GroupMapper getMapper() {
        return groupMapper;
    }

    @Override
    protected Observable<GroupD> getLoadObservable(Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        return model.getGroupInfo(getGroupId(), confirmParams, devId, regId);
    }

    @Nullable
    public Group getGroup() {
        return data;
    }

    public long getGroupId() {
        if (data != null) {
            return data.getId();
        }
        return args.getLong(ARG_GROUP_ID);
    }

    private boolean hasMyAttribute(GroupMyAttribute attribute) {
        return data != null && data.getMyAttributes().contains(attribute);
    }

    public boolean isMyGroup() {
        return hasMyAttribute(GroupMyAttribute.ADMIN);
    }

    public boolean isBanned() {
        return hasMyAttribute(GroupMyAttribute.BAN);
    }

    public boolean isOnMainScreen() {
        return hasMyAttribute(GroupMyAttribute.MAIN_SCREEN);
    }

    /**
     * Показать первую страницу девайсов группы. Если в группе нет девайсов, показывает empty view
     */
    public void loadDevices() {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                MyLog.i(getLogTag(), "Loading group devices first page");
                data.setDeviceListLoading(true);
                final BaseGroupPage groupPage = (BaseGroupPage) page;
                groupPage.showLoadingDevices();

                Subscription s = model.getGroupDevices(getGroupId(), false, 0, confirmParams, devId, regId)
                        .map(deviceListMapper)
                        .subscribe(new OperationObserver<ArrayList<Device>>(page, activityCallback, this, devId) {
                            @Override
                            public void onCompleted() {
                                super.onCompleted();
                                data.setDeviceListLoading(false);
                            }

                            @Override
                            protected void showError(Throwable e) {
                                data.setDeviceListLoading(false);
                                groupPage.showLoadingDevicesError(e);
                            }

                            @Override
                            public void onNext(ArrayList<Device> devices) {
                                super.onNext(devices);
                                data.setDeviceList(devices);
                                data.setCanLoadMoreDevices(!devices.isEmpty());
                                if (devices.isEmpty()) {
                                    groupPage.showLoadingDevicesError(new ru.velsalin.gpsmonitorNew.Error.NoMoreItems(context.getString(R.string.empty_group)));
                                } else {
                                    groupPage.showDevices(devices);
                                }
                            }
                        });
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
        if (data == null || !data.isCanLoadMoreDevices() || data.getDeviceList() == null || data.getDeviceList().isEmpty()) {
            return;
        }
        final BaseGroupPage groupPage = (BaseGroupPage) page;
        if (show) {
            groupPage.showLoadingMoreDevices();
        }
        if (data.isDeviceListLoading()) {
            return;
        }
        // номер следующей страницы, по 30 устройств на странице
        int pageNumber = (data.getDeviceList().size() - 1) / 30 + 1;
        data.setDeviceListLoading(true);
        Subscription s = model.getGroupDevices(getGroupId(), false, pageNumber, new HashMap<String, String>(), null, null)
                .map(deviceListMapper)
                .subscribe(new Observer<List<Device>>() {
                    @Override
                    public void onCompleted() {
                        groupPage.hideLoadingMoreDevices();
                        data.setDeviceListLoading(false);
                    }

                    @Override
                    public void onError(Throwable e) {
                        data.setCanLoadMoreDevices(false);
                        if (!(e instanceof ru.velsalin.gpsmonitorNew.Error.NoMoreItems)) {
                            Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                        }
                        groupPage.hideLoadingMoreDevices();
                        data.setDeviceListLoading(false);
                    }

                    @Override
                    public void onNext(List<Device> devices) {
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
     * Исключить устройство из группы
     */
    public void excludeDevice(long deviceId) {
        excludeDeviceFromGroup(deviceId, false);
    }

    /**
     * Исключить устройство из группы без права вернуться
     */
    public void banDevice(long deviceId) {
        excludeDeviceFromGroup(deviceId, true);
    }

    private void excludeDeviceFromGroup(final long deviceId, final boolean ban) {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription s = model.excludeDeviceFromGroup(getGroupId(), deviceId, ban, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                List<Device> devices = data.getDeviceList();
                                if (devices != null) {
                                    Iterator<Device> iterator = devices.iterator();
                                    while (iterator.hasNext()) {
                                        if (iterator.next().getId() == deviceId) iterator.remove();
                                    }
                                    ((BaseGroupPage) page).showDevices(devices);
                                }
                            }
                        });
                addSubscription(s);
            }
        }.execute(null, null);
    }

    /**
     * Запросить код приглашения в группу и показать его
     */
    public void requestCode() {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription s = model.getGroupCode(getGroupId(), confirmParams, devId, regId)
                        .subscribe(new OperationObserver<CodeResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(CodeResponse response) {
                                super.onNext(response);
                                if (activityCallback != null) {
                                    new ShareGroupCodeDlg(activityCallback, data, response.getCode()).show();
                                }
                            }
                        });
                addSubscription(s);
            }
        }.execute(null, null);
    }

    public void showOnMainScreen() {
        new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                showOperationLoading();
                Subscription s = model.showGroupOnMainScreen(getGroupId(), confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable e) {
                                Toast.makeText(context, ru.velsalin.gpsmonitorNew.Error.getMessage(context, e), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse response) {
                                super.onNext(response);
                                Toast.makeText(context, R.string.added_to_main_screen, Toast.LENGTH_SHORT).show();
                                data.getMyAttributes().add(GroupMyAttribute.MAIN_SCREEN);
                                if (activityCallback != null) {
                                    activityCallback.invalidateOptionsMenu();
                                }
                            }
                        });
                addSubscription(s);
            }
        }.execute(null, null);
    }
}
