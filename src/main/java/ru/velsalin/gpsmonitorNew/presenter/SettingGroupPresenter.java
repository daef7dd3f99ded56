/*
 * Edits and saves one group of settings for the object passed in the arguments, a device by
 * default. It does not load from the server, because getLoadObservable always returns an error.
 * saveSettings reads the current values from data and sends them to the model together with the
 * object's kind, id and place id. On success it shows a toast and clears the page's edited flag,
 * and for the user's own settings it also stores the list locally through SettingsHelper. The
 * argument helpers follow the same rules as in the list presenter.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.widget.Toast;

import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.other.helpers.SettingsHelper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithSettings;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.interfaces.SettingGroupPage;

import rx.Observable;
import rx.Subscription;

public class SettingGroupPresenter extends InfoPresenter<SettingGroup, SettingGroupD, SettingGroupMapper> {
    public static final String ARG_OBJECT_WITH_SETTINGS = "object_with_settings";
    public static final String ARG_IS_MY_SETTINGS = "my_settings";

    /**
     * Injected field returned by getMapper; it is filled by the two-argument constructor or by
     * injection after the no-argument constructor.
     */
    @Inject
    SettingGroupMapper mapper;

    @Inject
    public SettingGroupPresenter() {
    }

    public SettingGroupPresenter(Page<SettingGroup> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    @Override
    protected SettingGroupMapper getMapper() {
        return mapper;
    }

    @Override
    protected Observable<SettingGroupD> getLoadObservable(Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        // Always returns an error observable instead of calling the model, so a load through the
        // base class cannot produce a group.
        return Observable.error(new RuntimeException("data must be passed via args"));
    }

    public void saveSettings() {
        final String obj = getArgObj();
        final Long id = getArgId();
        final Long placeId = getArgPlaceId();
        // obj, id and placeId are read before the request is built, so the request uses the
        // arguments as they were when save was called.
        ServerRequest serverRequest = new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                // The operation indicator is shown inside execute, which means it appears only
                // when the request actually runs.
                showOperationLoading();
                // The values are read from data when execute runs, so edits made before that
                // moment are included in the map.
                Map<String, String> settingsMap = data.getValuesMap();
                Subscription subscription = model
                        .saveSettingList(obj, id, placeId, settingsMap, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(getPage(), getActivityCallBack(), this, devId) {
                            @Override
                            protected void showError(Throwable t) {
                                Toast.makeText(context, Error.getMessage(context, t), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse s) {
                                // The success path calls the base onNext first and then confirms
                                // the save, which marks the page as no longer edited.
                                super.onNext(s);
                                Toast.makeText(context, R.string.settings_saved, Toast.LENGTH_SHORT).show();
                                ((SettingGroupPage) page).setEdited(false);
                                // Only the user's own settings are also written on the device; the
                                // settings of other objects are saved only on the server.
                                if (getARGIsMySettings()) {
                                    SettingsHelper.save(context, data.getSettingList());
                                }
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        serverRequest.execute(null, null);
    }

    /**
     * True only when the arguments mark these as the user's own settings; this value decides the
     * local save after a successful request.
     */
    public boolean getARGIsMySettings() {
        return args.getBoolean(ARG_IS_MY_SETTINGS);
    }

    public IWithSettings getARGObjectWithSettings() {
        return (IWithSettings) args.getSerializable(ARG_OBJECT_WITH_SETTINGS);
    }

    @NotNull
    private String getArgObj() {
        // Falls back to "device" when no object was passed, and id and placeId are then null.
        String obj = "device";
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            obj = objectWithSettings.getObj();
        }
        return obj;
    }

    @Nullable
    private String getArgDBTableName() {
        String dbTableName = null;
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            dbTableName = objectWithSettings.getDbTableName();
        }
        return dbTableName;
    }

    @Nullable
    private Long getArgId() {
        // Null when no object was passed, and it is sent to saveSettingList as it is.
        Long id = null;
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            id = objectWithSettings.getId();
        }
        return id;
    }

    @Nullable
    private Long getArgPlaceId() {
        // The place id follows the same rule: null without an object, otherwise the value that
        // object provides.
        Long placeId = null;
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            placeId = objectWithSettings.getPlaceId();
        }
        return placeId;
    }
}
