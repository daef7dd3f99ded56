/*
 * Lists the setting groups that belong to the object passed in the arguments, a device by default,
 * and changes single settings from that list. Loading goes through getLoadObservable, which reads
 * the object's kind, table name, id and place id from the arguments and passes them to the model;
 * the injected mapper is handed to the list base class through getMapper. Each of the three
 * setSetting overloads reads the same arguments, wraps its model call in a ServerRequest and
 * starts it with a null devId and regId. The anonymous observer receives the request itself, and
 * every subscription is added to the shared compositeSubscription.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.support.v7.widget.SwitchCompat;
import android.widget.RadioButton;
import android.widget.Toast;

import java.util.List;
import java.util.Map;

import javax.inject.Inject;

import org.jetbrains.annotations.NotNull;
import org.jetbrains.annotations.Nullable;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.Error;
import ru.velsalin.gpsmonitorNew.model.TrayPrefs;
import ru.velsalin.gpsmonitorNew.model.dto.ApiResponse;
import ru.velsalin.gpsmonitorNew.model.dto.SettingGroupD;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.vo.IWithSettings;
import ru.velsalin.gpsmonitorNew.presenter.vo.Setting;
import ru.velsalin.gpsmonitorNew.presenter.vo.SettingGroup;
import ru.velsalin.gpsmonitorNew.view.ActivityCallback;
import ru.velsalin.gpsmonitorNew.view.interfaces.Page;
import ru.velsalin.gpsmonitorNew.view.map.MapProvider;

import rx.Observable;
import rx.Subscription;

public class SettingGroupListPresenter extends ListPresenter<SettingGroup, SettingGroupD, SettingGroupListMapper> {
    public static final String ARG_OBJECT_WITH_SETTINGS = "object_with_settings";
    public static final String ARG_IS_MY_SETTINGS = "my_settings";

    /**
     * Injected field returned by getMapper; it stays null until injection has run, either through
     * the two-argument constructor or through the factory after the no-argument constructor.
     */
    @Inject
    SettingGroupListMapper mapper;

    @Inject
    public SettingGroupListPresenter() {
    }

    /**
     * The super call stores the page and callback first, and then the component fills mapper,
     * model and compositeSubscription, so these are ready as soon as the constructor returns.
     */
    public SettingGroupListPresenter(Page<List<SettingGroup>> page, ActivityCallback activityCallback) {
        super(page, activityCallback);
        App.getComponent().inject(this);
    }

    @Override
    protected SettingGroupListMapper getMapper() {
        return mapper;
    }

    public boolean getARGIsMySettings() {
        return args.getBoolean(ARG_IS_MY_SETTINGS);
    }

    public IWithSettings getARGObjectWithSettings() {
        return (IWithSettings) args.getSerializable(ARG_OBJECT_WITH_SETTINGS);
    }

    @NotNull
    private String getArgObj() {
        // Without an object in the arguments, loads and updates target "device", and the id, place
        // id and table name helpers below return null.
        String obj = "device";
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            obj = objectWithSettings.getObj();
        }
        return obj;
    }

    @Nullable
    private String getArgDBTableName() {
        // Null when no object was passed, and the value goes to the model unchanged.
        String dbTableName = null;
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            dbTableName = objectWithSettings.getDbTableName();
        }
        return dbTableName;
    }

    @Nullable
    private Long getArgId() {
        Long id = null;
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            id = objectWithSettings.getId();
        }
        return id;
    }

    @Nullable
    private Long getArgPlaceId() {
        Long placeId = null;
        IWithSettings objectWithSettings = getARGObjectWithSettings();
        if (objectWithSettings != null) {
            placeId = objectWithSettings.getPlaceId();
        }
        return placeId;
    }

    @Override
    protected Observable<List<SettingGroupD>> getLoadObservable(int page, Map<String, String> confirmParams, @Nullable String devId, @Nullable String regId) {
        String obj = getArgObj();
        String dbTableName = getArgDBTableName();
        Long id = getArgId();
        Long placeId = getArgPlaceId();
        return model.getSettingGroupList(obj, dbTableName, id, placeId, confirmParams, devId, regId);
    }

    /**
     * Observer for a switch toggle: only a successful response changes the setting's stored state
     * and the switch, so the on-screen state follows the server.
     */
    class SwitchOperationObserver extends OperationObserver<ApiResponse> {
        private Setting setting;
        private SwitchCompat switcher;

        public SwitchOperationObserver(Page page, ActivityCallback activityCallback, ServerRequest serverRequest, Setting setting, SwitchCompat switcher, @Nullable String devId) {
            super(page, activityCallback, serverRequest, devId);
            this.setting = setting;
            this.switcher = switcher;
        }

        @Override
        protected void showError(Throwable throwable) {
            // This override only shows a long toast, so after an error the setting and the switch
            // keep their previous state.
            Toast.makeText(context, Error.getMessage(context, throwable), Toast.LENGTH_LONG).show();
        }

        @Override
        public void onNext(ApiResponse s) {
            super.onNext(s);

            // The new state is the negation of the current one; for example, a setting that is off
            // (false) becomes true, and the switch is checked.
            boolean isOn = !setting.isOn();
            setting.setOn(isOn);
            switcher.setChecked(isOn);
        }
    }

    /**
     * The toggle overload passes null as the selected value, and the state change is applied to
     * the UI by SwitchOperationObserver only after the response arrives.
     */
    public void setSetting(final Setting setting, final SwitchCompat switcher) {
        final String obj = getArgObj();
        final Long id = getArgId();
        final Long placeId = getArgPlaceId();
        ServerRequest serverRequest = new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                Subscription subscription = model
                        .setSetting(obj, id, placeId, setting, null, confirmParams, devId, regId)
                        .subscribe(new SwitchOperationObserver(page, activityCallback, this, setting, switcher, devId));
                compositeSubscription.add(subscription);
            }
        };
        // The request starts with no devId or regId; execute passes whatever devId it receives on
        // to the observer.
        serverRequest.execute(null, null);
    }

    /**
     * The radio-button overload sends the chosen value and marks the button only once the server
     * has accepted it.
     */
    public void setSetting(final Setting setting, @NotNull final String selectedValue, final RadioButton radioButton) {
        final String obj = getArgObj();
        final Long id = getArgId();
        final Long placeId = getArgPlaceId();
        ServerRequest serverRequest = new ServerRequest(activityCallback) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                Subscription subscription = model
                        .setSetting(obj, id, placeId, setting, selectedValue, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable throwable) {
                                Toast.makeText(context, Error.getMessage(context, throwable), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse s) {
                                super.onNext(s);
                                radioButton.setChecked(true);

                                // The map_provider setting is also applied on the device: the
                                // chosen value is parsed into a MapProvider and stored in
                                // TrayPrefs.
                                if (setting.getName().equals("map_provider")) {
                                    TrayPrefs.setMapProvider(context, MapProvider.parse(selectedValue));
                                }
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        serverRequest.execute(null, null);

    }

    /**
     * The plain overload sends no selected value and shows an operation indicator while the
     * request is pending.
     */
    public void setSetting(final Setting setting) {
        final String obj = getArgObj();
        final Long id = getArgId();
        final Long placeId = getArgPlaceId();

        // The indicator is shown before the request starts and is hidden in the observer's onNext
        // and in showError.
        showOperationLoading();

        ServerRequest serverRequest = new ServerRequest(getActivityCallBack()) {
            @Override
            public void execute(@Nullable String devId, @Nullable String regId) {
                Subscription subscription = model.setSetting(obj, id, placeId, setting, null, confirmParams, devId, regId)
                        .subscribe(new OperationObserver<ApiResponse>(page, activityCallback, this, devId) {
                            @Override
                            protected void showError(Throwable throwable) {
                                hideOperationLoading();
                                Toast.makeText(context, Error.getMessage(context, throwable), Toast.LENGTH_SHORT).show();
                            }

                            @Override
                            public void onNext(ApiResponse s) {
                                super.onNext(s);
                                hideOperationLoading();
                            }
                        });
                compositeSubscription.add(subscription);
            }
        };
        serverRequest.execute(null, null);
    }
}
