/*
 * Declares the application-wide Dagger graph, joining ModelModule and PresenterModule (both of
 * which include AppModule), with one members-injection method per class that receives dependencies
 * through @Inject fields or methods. Calling an inject method on a built component fills the
 * @Inject members of the passed object from the modules' providers. Bindings marked @Singleton,
 * such as IModel, ApiInterface, OtherInterface and both schedulers, are shared between targets
 * only when those targets are injected from the same component instance.
 */
package ru.velsalin.gpsmonitorNew.di;

import dagger.Component;

import javax.inject.Singleton;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.account.Authenticator;
import ru.velsalin.gpsmonitorNew.account.LoginActivity;
import ru.velsalin.gpsmonitorNew.model.Model;
import ru.velsalin.gpsmonitorNew.other.fcm.MyFirebaseMessagingService;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationsSender;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckNetInfoJob;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckUpdatingLocationJob;
import ru.velsalin.gpsmonitorNew.other.jobs.UpdateFencesJob;
import ru.velsalin.gpsmonitorNew.other.receivers.BackgroundPushReceiver;
import ru.velsalin.gpsmonitorNew.other.receivers.PowerStateChangedReceiver;
import ru.velsalin.gpsmonitorNew.other.services.EmergencyLocationService;
import ru.velsalin.gpsmonitorNew.other.services.LocationService;
import ru.velsalin.gpsmonitorNew.other.services.SendAlarmService;
import ru.velsalin.gpsmonitorNew.other.sync.SyncAdapter;
import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter;
import ru.velsalin.gpsmonitorNew.presenter.CreateGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.CreatePlacePresenter;
import ru.velsalin.gpsmonitorNew.presenter.DeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DialogPresenter;
import ru.velsalin.gpsmonitorNew.presenter.EditDevicePresenter;
import ru.velsalin.gpsmonitorNew.presenter.EditGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GrantPermissionsPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GroupInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.HomePresenter;
import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.MyProfilePresenter;
import ru.velsalin.gpsmonitorNew.presenter.PlaceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.QRScannerPresenter;
import ru.velsalin.gpsmonitorNew.presenter.RatePresenter;
import ru.velsalin.gpsmonitorNew.presenter.SearchGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.WarningListPresenter;
import ru.velsalin.gpsmonitorNew.view.ChooseActionActivity;
import ru.velsalin.gpsmonitorNew.view.MainActivity;
import ru.velsalin.gpsmonitorNew.view.SendSoundOnActivity;

@Singleton
@Component(modules = {ModelModule.class, PresenterModule.class})
public interface AppComponent {
    // Members injection follows the declared parameter type. Passing a subclass fills only the
    // members Dagger sees on App, not those the subclass adds. The same holds for every overload
    // below, so any new class that needs injection needs its own method here.
    void inject(App app);

    void inject(Authenticator authenticator);

    void inject(LoginActivity loginActivity);

    // IModel is provided by calling new Model() directly, and Dagger does not inject members into
    // objects returned from a @Provides method. Any @Inject members of Model are therefore filled
    // only through this method.
    void inject(Model model);

    void inject(MyFirebaseMessagingService myFirebaseMessagingService);

    void inject(LocationsSender locationsSender);

    void inject(CheckNetInfoJob checkNetInfoJob);

    void inject(CheckUpdatingLocationJob checkUpdatingLocationJob);

    void inject(UpdateFencesJob updateFencesJob);

    void inject(BackgroundPushReceiver backgroundPushReceiver);

    void inject(PowerStateChangedReceiver powerStateChangedReceiver);

    void inject(EmergencyLocationService emergencyLocationService);

    void inject(LocationService locationService);

    void inject(SendAlarmService sendAlarmService);

    void inject(SyncAdapter syncAdapter);

    void inject(ConnectGroupWithCodePresenter connectGroupWithCodePresenter);

    void inject(CreateGroupPresenter createGroupPresenter);

    void inject(CreatePlacePresenter createPlacePresenter);

    void inject(DeviceInfoPresenter deviceInfoPresenter);

    void inject(DeviceListPresenter deviceListPresenter);

    void inject(DialogListPresenter dialogListPresenter);

    void inject(DialogPresenter dialogPresenter);

    void inject(EditDevicePresenter editDevicePresenter);

    void inject(EditGroupPresenter editGroupPresenter);

    void inject(GrantPermissionsPresenter grantPermissionsPresenter);

    void inject(GroupInfoPresenter groupInfoPresenter);

    void inject(GroupListPresenter groupListPresenter);

    void inject(HomePresenter homePresenter);

    void inject(LocalContactListPresenter localContactListPresenter);

    void inject(LocalLocationListPresenter localLocationListPresenter);

    void inject(MyProfilePresenter myProfilePresenter);

    void inject(PlaceInfoPresenter placeInfoPresenter);

    void inject(PlaceListPresenter placeListPresenter);

    void inject(QRScannerPresenter qrScannerPresenter);

    void inject(RatePresenter ratePresenter);

    void inject(SearchGroupPresenter searchGroupPresenter);

    void inject(SetMyDeviceInfoPresenter setMyDeviceInfoPresenter);

    void inject(SettingGroupListPresenter settingGroupListPresenter);

    void inject(SettingGroupPresenter settingGroupPresenter);

    void inject(WarningListPresenter warningListPresenter);

    void inject(ChooseActionActivity chooseActionActivity);

    void inject(MainActivity mainActivity);

    void inject(SendSoundOnActivity sendSoundOnActivity);
}
