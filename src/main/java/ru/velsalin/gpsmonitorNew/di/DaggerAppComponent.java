/*
 * Wires the app's object graph together and fills the dependencies of activities, presenters,
 * services, jobs, receivers and helpers when they ask for them. Builder gathers three modules, and
 * the private constructor passes it to initialize. initialize then turns each module method into a
 * Provider and each target class into a MembersInjector, storing all of them in fields. Every
 * inject overload later hands its argument to the matching stored injector, which pulls values
 * from those providers at that moment. Providers wrapped in DoubleCheck yield one cached instance
 * per component. The rest go back to their factory on every request.
 */
package ru.velsalin.gpsmonitorNew.di;

import android.content.Context;
import android.location.LocationManager;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;
import dagger.internal.DoubleCheck;
import dagger.internal.MembersInjectors;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.App;
import ru.velsalin.gpsmonitorNew.App_MembersInjector;
import ru.velsalin.gpsmonitorNew.account.Authenticator;
import ru.velsalin.gpsmonitorNew.account.Authenticator_MembersInjector;
import ru.velsalin.gpsmonitorNew.account.LoginActivity;
import ru.velsalin.gpsmonitorNew.account.LoginActivity_MembersInjector;
import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.model.Model;
import ru.velsalin.gpsmonitorNew.model.Model_MembersInjector;
import ru.velsalin.gpsmonitorNew.model.api.ApiInterface;
import ru.velsalin.gpsmonitorNew.model.other.OtherInterface;
import ru.velsalin.gpsmonitorNew.other.fcm.MyFirebaseMessagingService;
import ru.velsalin.gpsmonitorNew.other.fcm.MyFirebaseMessagingService_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationsSender;
import ru.velsalin.gpsmonitorNew.other.helpers.LocationsSender_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckNetInfoJob;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckNetInfoJob_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckUpdatingLocationJob;
import ru.velsalin.gpsmonitorNew.other.jobs.CheckUpdatingLocationJob_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.jobs.UpdateFencesJob;
import ru.velsalin.gpsmonitorNew.other.jobs.UpdateFencesJob_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.receivers.BackgroundPushReceiver;
import ru.velsalin.gpsmonitorNew.other.receivers.BackgroundPushReceiver_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.receivers.PowerStateChangedReceiver;
import ru.velsalin.gpsmonitorNew.other.receivers.PowerStateChangedReceiver_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.services.EmergencyLocationService;
import ru.velsalin.gpsmonitorNew.other.services.LocationService;
import ru.velsalin.gpsmonitorNew.other.services.SendAlarmService;
import ru.velsalin.gpsmonitorNew.other.services.SendAlarmService_MembersInjector;
import ru.velsalin.gpsmonitorNew.other.sync.SyncAdapter;
import ru.velsalin.gpsmonitorNew.other.sync.SyncAdapter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter;
import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.CreateGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.CreateGroupPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.CreatePlacePresenter;
import ru.velsalin.gpsmonitorNew.presenter.CreatePlacePresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.DeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DeviceInfoPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.DialogPresenter;
import ru.velsalin.gpsmonitorNew.presenter.DialogPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.EditDevicePresenter;
import ru.velsalin.gpsmonitorNew.presenter.EditDevicePresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.EditGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.EditGroupPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.GrantPermissionsPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GrantPermissionsPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.GroupInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GroupInfoPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.GroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.GroupListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.HomePresenter;
import ru.velsalin.gpsmonitorNew.presenter.HomePresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.MyProfilePresenter;
import ru.velsalin.gpsmonitorNew.presenter.MyProfilePresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.PlaceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.PlaceInfoPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.QRScannerPresenter;
import ru.velsalin.gpsmonitorNew.presenter.QRScannerPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.RatePresenter;
import ru.velsalin.gpsmonitorNew.presenter.RatePresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.SearchGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SearchGroupPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.SetMyDeviceInfoPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SetMyDeviceInfoPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter;
import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.WarningListPresenter;
import ru.velsalin.gpsmonitorNew.presenter.WarningListPresenter_MembersInjector;
import ru.velsalin.gpsmonitorNew.presenter.mappers.CapMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.CapMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DialogListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DialogListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalContactListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalContactListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.MainItemListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.MainItemListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.MessageListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.MessageListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper_Factory;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper_Factory;
import ru.velsalin.gpsmonitorNew.view.ChooseActionActivity;
import ru.velsalin.gpsmonitorNew.view.ChooseActionActivity_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.MainActivity;
import ru.velsalin.gpsmonitorNew.view.MainActivity_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.SendSoundOnActivity;
import ru.velsalin.gpsmonitorNew.view.SendSoundOnActivity_MembersInjector;

import rx.Scheduler;
import rx.subscriptions.CompositeSubscription;

/**
 * Holds one field per binding or injection target. All of them are assigned once, inside
 * initialize during construction, and are only read afterwards. An instance is therefore fully
 * wired before any inject call can reach it.
 */
public final class DaggerAppComponent implements AppComponent {
  /**
   * Cached application Context from AppModule. It is the root for the LocationManager,
   * ApiInterface and OtherInterface providers, so it has to be assigned before any of them in
   * initialize.
   */
  private Provider<Context> providesApplicationContextProvider;

  /**
   * Cached LocationManager, built from appModule and the context provider. It feeds App injection
   * and the LocationHelper provider.
   */
  private Provider<LocationManager> providesLocationManagerProvider;

  /**
   * Fills App using only the LocationManager provider.
   */
  private MembersInjector<App> appMembersInjector;

  /**
   * Cached IModel from PresenterModule, so every target injected through this component shares one
   * instance. Unlike the model-side bindings, it takes no context provider.
   */
  private Provider<IModel> provideDataRepositoryProvider;

  /**
   * Fills Authenticator with the shared IModel.
   */
  private MembersInjector<Authenticator> authenticatorMembersInjector;

  /**
   * Not wrapped in DoubleCheck, so each injection asks the presenter module's factory again. Each
   * target gets whatever that factory returns on that call.
   */
  private Provider<FirebaseInstanceId> providesFirebaseInstanceIdProvider;

  /**
   * Fills SyncAdapter with the shared IModel and the FirebaseInstanceId provider.
   */
  private MembersInjector<SyncAdapter> syncAdapterMembersInjector;

  /**
   * Cached ApiInterface, built from modelModule and the application context.
   */
  private Provider<ApiInterface> provideApiInterfaceProvider;

  /**
   * Cached OtherInterface, built the same way as ApiInterface from modelModule and the context.
   */
  private Provider<OtherInterface> provideOtherInterfaceProvider;

  /**
   * This and the next field share the type Provider<Scheduler>, so the compiler cannot catch them
   * being passed in the wrong order. Only the argument position in Model_MembersInjector.create
   * and MainActivity_MembersInjector.create tells them apart.
   */
  private Provider<Scheduler> provideSchedulerUIProvider;

  /**
   * Cached scheduler from ModelModule's IO factory. It always sits right after the UI scheduler in
   * the injector argument lists.
   */
  private Provider<Scheduler> provideSchedulerIOProvider;

  /**
   * Fills a Model instance, as opposed to the IModel binding, with the API, other interface, both
   * schedulers and the context, in that order.
   */
  private MembersInjector<Model> modelMembersInjector;

  /**
   * Cached LocationHelper built from the LocationManager provider. It therefore depends on the
   * context provider too, two steps down.
   */
  private Provider<LocationHelper> providesLocationHelperProvider;

  /**
   * Fills MainActivity. It is the only activity here that also receives the two schedulers and the
   * LocationHelper.
   */
  private MembersInjector<MainActivity> mainActivityMembersInjector;

  private MembersInjector<ChooseActionActivity> chooseActionActivityMembersInjector;

  private MembersInjector<LoginActivity> loginActivityMembersInjector;

  private MembersInjector<SendSoundOnActivity> sendSoundOnActivityMembersInjector;

  /**
   * Not cached: each presenter injection calls PresenterModule's factory again for its
   * CompositeSubscription.
   */
  private Provider<CompositeSubscription> provideCompositeSubscriptionProvider;

  /**
   * DeviceMapper provider with no injected members. It is one of the five mappers that nearly
   * every presenter receives in fixed positions.
   */
  private Provider<DeviceMapper> deviceMapperProvider;

  private Provider<GroupMapper> groupMapperProvider;

  private Provider<UploadedFileMapper> uploadedFileMapperProvider;

  private Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider;

  /**
   * Used only by HomePresenter, as its tenth argument.
   */
  private Provider<MainItemListMapper> mainItemListMapperProvider;

  /**
   * Fills HomePresenter with the nine providers common to the presenters, then the
   * MainItemListMapper.
   */
  private MembersInjector<HomePresenter> homePresenterMembersInjector;

  /**
   * Shared by SearchGroupPresenter and GroupListPresenter.
   */
  private Provider<GroupListMapper> groupListMapperProvider;

  private MembersInjector<SearchGroupPresenter> searchGroupPresenterMembersInjector;

  private MembersInjector<GroupListPresenter> groupListPresenterMembersInjector;

  /**
   * Shared by GroupInfo, EditGroup, ConnectGroupWithCode and DeviceList presenters.
   */
  private Provider<DeviceListMapper> deviceListMapperProvider;

  private MembersInjector<GroupInfoPresenter> groupInfoPresenterMembersInjector;

  private MembersInjector<EditGroupPresenter> editGroupPresenterMembersInjector;

  /**
   * The two jobs below need only the context and the shared IModel.
   */
  private MembersInjector<CheckNetInfoJob> checkNetInfoJobMembersInjector;

  private MembersInjector<CheckUpdatingLocationJob> checkUpdatingLocationJobMembersInjector;

  private MembersInjector<ConnectGroupWithCodePresenter> connectGroupWithCodePresenterMembersInjector;

  private MembersInjector<SendAlarmService> sendAlarmServiceMembersInjector;

  /**
   * Receives only the application context.
   */
  private MembersInjector<MyFirebaseMessagingService>
      myFirebaseMessagingServiceMembersInjector;

  /**
   * This receiver and BackgroundPushReceiver each receive only the cached LocationHelper.
   */
  private MembersInjector<PowerStateChangedReceiver>
      powerStateChangedReceiverMembersInjector;

  private MembersInjector<BackgroundPushReceiver>
      backgroundPushReceiverMembersInjector;

  /**
   * MyProfile, DeviceInfo, SetMyDeviceInfo, Rate, EditDevice and GrantPermissions presenters take
   * only the nine common providers, with no extra mapper.
   */
  private MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector;

  private MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector;

  private MembersInjector<SetMyDeviceInfoPresenter>
      setMyDeviceInfoPresenterMembersInjector;

  /**
   * Shared by SettingGroupListPresenter and CreateGroupPresenter.
   */
  private Provider<SettingGroupListMapper> settingGroupListMapperProvider;

  private MembersInjector<SettingGroupListPresenter>
      settingGroupListPresenterMembersInjector;

  private MembersInjector<RatePresenter> ratePresenterMembersInjector;

  /**
   * Shared by PlaceInfoPresenter and CreatePlacePresenter.
   */
  private Provider<PlaceMapper> placeMapperProvider;

  private MembersInjector<PlaceInfoPresenter> placeInfoPresenterMembersInjector;

  private Provider<PlaceListMapper> placeListMapperProvider;

  private MembersInjector<PlaceListPresenter> placeListPresenterMembersInjector;

  /**
   * Shared by CreatePlacePresenter and QRScannerPresenter.
   */
  private Provider<CapMapper> capMapperProvider;

  /**
   * The only presenter injector here built with eleven providers: CapMapper comes before
   * PlaceMapper.
   */
  private MembersInjector<CreatePlacePresenter> createPlacePresenterMembersInjector;

  private Provider<DialogListMapper> dialogListMapperProvider;

  private MembersInjector<DialogListPresenter> dialogListPresenterMembersInjector;

  /**
   * Shared by DialogPresenter and WarningListPresenter.
   */
  private Provider<MessageListMapper> messageListMapperProvider;

  private MembersInjector<DialogPresenter> dialogPresenterMembersInjector;

  private Provider<LocalContactListMapper> localContactListMapperProvider;

  private MembersInjector<LocalContactListPresenter>
      localContactListPresenterMembersInjector;

  private Provider<LocalLocationListMapper> localLocationListMapperProvider;

  private MembersInjector<LocalLocationListPresenter>
      localLocationListPresenterMembersInjector;

  private MembersInjector<QRScannerPresenter> qRScannerPresenterMembersInjector;

  private MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector;

  private MembersInjector<DeviceListPresenter> deviceListPresenterMembersInjector;

  private MembersInjector<CreateGroupPresenter> createGroupPresenterMembersInjector;

  private MembersInjector<GrantPermissionsPresenter>
      grantPermissionsPresenterMembersInjector;

  private MembersInjector<WarningListPresenter> warningListPresenterMembersInjector;

  /**
   * Used only by SettingGroupPresenter.
   */
  private Provider<SettingGroupMapper> settingGroupMapperProvider;

  private MembersInjector<SettingGroupPresenter> settingGroupPresenterMembersInjector;

  /**
   * Needs the context and the shared IModel, like the two other jobs.
   */
  private MembersInjector<UpdateFencesJob> updateFencesJobMembersInjector;

  /**
   * Fills LocationsSender with the shared IModel only.
   */
  private MembersInjector<LocationsSender> locationsSenderMembersInjector;

  /**
   * Private, so Builder.build is the only way in. By the time initialize reads the modules,
   * appModule has been checked and the other two modules have been defaulted.
   */
  private DaggerAppComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Entry point. Callers chain the module setters on the returned Builder and then call build.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * Order matters here. Each create call receives the current value of a provider field, not the
   * field itself. For example, the LocationHelper provider reads providesLocationManagerProvider,
   * which is assigned earlier from the context provider. Moving that step above its inputs would
   * hand null to the factory, and the failure would only appear on first use.
   */
  private void initialize(final Builder builder) {
    // DoubleCheck computes the context once, on first get, and returns the same object on every
    // later call for this component.
    this.providesApplicationContextProvider =
        DoubleCheck.provider(AppModule_ProvidesApplicationContextFactory.create(builder.appModule));

    // Depends on the context provider assigned just above, so these two steps cannot be swapped.
    this.providesLocationManagerProvider =
        DoubleCheck.provider(
            AppModule_ProvidesLocationManagerFactory.create(
                builder.appModule, providesApplicationContextProvider));

    // App needs the LocationManager, so this must follow its provider.
    this.appMembersInjector = App_MembersInjector.create(providesLocationManagerProvider);

    // Built from presenterModule alone. It must come before the many injectors below that take the
    // IModel provider.
    this.provideDataRepositoryProvider =
        DoubleCheck.provider(
            PresenterModule_ProvideDataRepositoryFactory.create(builder.presenterModule));

    this.authenticatorMembersInjector = Authenticator_MembersInjector.create(provideDataRepositoryProvider);

    // Left unwrapped, so this provider caches nothing.
    this.providesFirebaseInstanceIdProvider =
        PresenterModule_ProvidesFirebaseInstanceIdFactory.create(builder.presenterModule);

    // Both inputs are already assigned at this point.
    this.syncAdapterMembersInjector =
        SyncAdapter_MembersInjector.create(
            provideDataRepositoryProvider, providesFirebaseInstanceIdProvider);

    // The API and other-interface providers depend only on modelModule and the context. Their
    // position relative to each other is free, but both must precede the Model injector.
    this.provideApiInterfaceProvider =
        DoubleCheck.provider(
            ModelModule_ProvideApiInterfaceFactory.create(
                builder.modelModule, providesApplicationContextProvider));

    this.provideOtherInterfaceProvider =
        DoubleCheck.provider(
            ModelModule_ProvideOtherInterfaceFactory.create(
                builder.modelModule, providesApplicationContextProvider));

    // Cached per component, so all targets injected here share the same UI scheduler object.
    this.provideSchedulerUIProvider =
        DoubleCheck.provider(ModelModule_ProvideSchedulerUIFactory.create(builder.modelModule));

    this.provideSchedulerIOProvider =
        DoubleCheck.provider(ModelModule_ProvideSchedulerIOFactory.create(builder.modelModule));

    // The five providers must be passed in exactly this order: api, other, UI scheduler, IO
    // scheduler, context. The two scheduler arguments share a type, so a swap would still compile.
    this.modelMembersInjector =
        Model_MembersInjector.create(
            provideApiInterfaceProvider,
            provideOtherInterfaceProvider,
            provideSchedulerUIProvider,
            provideSchedulerIOProvider,
            providesApplicationContextProvider);

    // Needs the LocationManager provider from earlier. It comes before MainActivity and every
    // presenter injector that consume it.
    this.providesLocationHelperProvider =
        DoubleCheck.provider(
            AppModule_ProvidesLocationHelperFactory.create(
                builder.appModule, providesLocationManagerProvider));

    // MainActivity gets the IModel, both schedulers, the LocationHelper and the FirebaseInstanceId
    // provider, all assigned above.
    this.mainActivityMembersInjector =
        MainActivity_MembersInjector.create(
            provideDataRepositoryProvider,
            provideSchedulerUIProvider,
            provideSchedulerIOProvider,
            providesLocationHelperProvider,
            providesFirebaseInstanceIdProvider);

    // ChooseActionActivity and LoginActivity get the same pair: the IModel and the
    // FirebaseInstanceId provider.
    this.chooseActionActivityMembersInjector =
        ChooseActionActivity_MembersInjector.create(
            provideDataRepositoryProvider, providesFirebaseInstanceIdProvider);

    this.loginActivityMembersInjector =
        LoginActivity_MembersInjector.create(
            provideDataRepositoryProvider, providesFirebaseInstanceIdProvider);

    // SendSoundOnActivity additionally receives the context, ahead of the IModel.
    this.sendSoundOnActivityMembersInjector =
        SendSoundOnActivity_MembersInjector.create(
            providesApplicationContextProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider);

    // Must exist before the first presenter injector, since every presenter takes it as its fifth
    // argument.
    this.provideCompositeSubscriptionProvider =
        PresenterModule_ProvideCompositeSubscriptionFactory.create(builder.presenterModule);

    // The noOp injector means the mapper has no fields to fill after construction. Without
    // DoubleCheck, each get goes through DeviceMapper_Factory again rather than reusing a cached
    // mapper.
    this.deviceMapperProvider = DeviceMapper_Factory.create(MembersInjectors.<DeviceMapper>noOp());

    this.groupMapperProvider = GroupMapper_Factory.create(MembersInjectors.<GroupMapper>noOp());

    this.uploadedFileMapperProvider =
        UploadedFileMapper_Factory.create(MembersInjectors.<UploadedFileMapper>noOp());

    this.trackingPlaceListMapperProvider =
        TrackingPlaceListMapper_Factory.create(MembersInjectors.<TrackingPlaceListMapper>noOp());

    this.mainItemListMapperProvider =
        MainItemListMapper_Factory.create(MembersInjectors.<MainItemListMapper>noOp());

    // The first nine arguments are the same set, in the same order, for every presenter injector
    // in this method: context, LocationHelper, IModel, FirebaseInstanceId, CompositeSubscription,
    // then the device, group, uploaded-file and tracking-place-list mappers. Any further arguments
    // are presenter-specific and follow them.
    this.homePresenterMembersInjector =
        HomePresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            mainItemListMapperProvider);

    // Assigned just before its first user, SearchGroupPresenter, and reused by GroupListPresenter.
    this.groupListMapperProvider = GroupListMapper_Factory.create(MembersInjectors.<GroupListMapper>noOp());

    // The tenth argument here is the GroupListMapper.
    this.searchGroupPresenterMembersInjector =
        SearchGroupPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            groupListMapperProvider);

    this.groupListPresenterMembersInjector =
        GroupListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            groupListMapperProvider);

    // First needed by GroupInfoPresenter; reused by three later presenter injectors.
    this.deviceListMapperProvider =
        DeviceListMapper_Factory.create(MembersInjectors.<DeviceListMapper>noOp());

    this.groupInfoPresenterMembersInjector =
        GroupInfoPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            deviceListMapperProvider);

    this.editGroupPresenterMembersInjector =
        EditGroupPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            deviceListMapperProvider);

    // The jobs need no presenter-side mappers, only the context and the IModel.
    this.checkNetInfoJobMembersInjector =
        CheckNetInfoJob_MembersInjector.create(
            providesApplicationContextProvider, provideDataRepositoryProvider);

    this.checkUpdatingLocationJobMembersInjector =
        CheckUpdatingLocationJob_MembersInjector.create(
            providesApplicationContextProvider, provideDataRepositoryProvider);

    this.connectGroupWithCodePresenterMembersInjector =
        ConnectGroupWithCodePresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            deviceListMapperProvider);

    // Same three providers and order as SendSoundOnActivity: context, IModel, FirebaseInstanceId.
    this.sendAlarmServiceMembersInjector =
        SendAlarmService_MembersInjector.create(
            providesApplicationContextProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider);

    this.myFirebaseMessagingServiceMembersInjector =
        MyFirebaseMessagingService_MembersInjector.create(providesApplicationContextProvider);

    this.powerStateChangedReceiverMembersInjector =
        PowerStateChangedReceiver_MembersInjector.create(providesLocationHelperProvider);

    this.backgroundPushReceiverMembersInjector =
        BackgroundPushReceiver_MembersInjector.create(providesLocationHelperProvider);

    // Nine arguments only; MyProfilePresenter gets no list or item mapper beyond the common four.
    this.myProfilePresenterMembersInjector =
        MyProfilePresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider);

    this.deviceInfoPresenterMembersInjector =
        DeviceInfoPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider);

    this.setMyDeviceInfoPresenterMembersInjector =
        SetMyDeviceInfoPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider);

    // Assigned before SettingGroupListPresenter and later reused for CreateGroupPresenter.
    this.settingGroupListMapperProvider =
        SettingGroupListMapper_Factory.create(MembersInjectors.<SettingGroupListMapper>noOp());

    this.settingGroupListPresenterMembersInjector =
        SettingGroupListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            settingGroupListMapperProvider);

    this.ratePresenterMembersInjector =
        RatePresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider);

    // PlaceMapper is created here because PlaceInfoPresenter is its first user;
    // CreatePlacePresenter reuses it further down.
    this.placeMapperProvider = PlaceMapper_Factory.create(MembersInjectors.<PlaceMapper>noOp());

    this.placeInfoPresenterMembersInjector =
        PlaceInfoPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            placeMapperProvider);

    this.placeListMapperProvider = PlaceListMapper_Factory.create(MembersInjectors.<PlaceListMapper>noOp());

    this.placeListPresenterMembersInjector =
        PlaceListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            placeListMapperProvider);

    // Must precede both CreatePlacePresenter and QRScannerPresenter, which take it.
    this.capMapperProvider = CapMapper_Factory.create(MembersInjectors.<CapMapper>noOp());

    // CreatePlacePresenter takes the CapMapper as its tenth and the PlaceMapper as its eleventh
    // argument. Swapping them would not compile, because the two providers have different types.
    this.createPlacePresenterMembersInjector =
        CreatePlacePresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            capMapperProvider,
            placeMapperProvider);

    // Used only by DialogListPresenter.
    this.dialogListMapperProvider =
        DialogListMapper_Factory.create(MembersInjectors.<DialogListMapper>noOp());

    this.dialogListPresenterMembersInjector =
        DialogListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            dialogListMapperProvider);

    // Assigned before DialogPresenter and reused by WarningListPresenter.
    this.messageListMapperProvider =
        MessageListMapper_Factory.create(MembersInjectors.<MessageListMapper>noOp());

    this.dialogPresenterMembersInjector =
        DialogPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            messageListMapperProvider);

    this.localContactListMapperProvider =
        LocalContactListMapper_Factory.create(MembersInjectors.<LocalContactListMapper>noOp());

    this.localContactListPresenterMembersInjector =
        LocalContactListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            localContactListMapperProvider);

    this.localLocationListMapperProvider =
        LocalLocationListMapper_Factory.create(MembersInjectors.<LocalLocationListMapper>noOp());

    this.localLocationListPresenterMembersInjector =
        LocalLocationListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            localLocationListMapperProvider);

    this.qRScannerPresenterMembersInjector =
        QRScannerPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            capMapperProvider);

    this.editDevicePresenterMembersInjector =
        EditDevicePresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider);

    this.deviceListPresenterMembersInjector =
        DeviceListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            deviceListMapperProvider);

    // CreateGroupPresenter takes the SettingGroupListMapper, not the SettingGroupMapper assigned
    // later.
    this.createGroupPresenterMembersInjector =
        CreateGroupPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            settingGroupListMapperProvider);

    this.grantPermissionsPresenterMembersInjector =
        GrantPermissionsPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider);

    // WarningListPresenter takes the MessageListMapper as its extra argument.
    this.warningListPresenterMembersInjector =
        WarningListPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            messageListMapperProvider);

    // The last mapper created, right before its only user.
    this.settingGroupMapperProvider =
        SettingGroupMapper_Factory.create(MembersInjectors.<SettingGroupMapper>noOp());

    this.settingGroupPresenterMembersInjector =
        SettingGroupPresenter_MembersInjector.create(
            providesApplicationContextProvider,
            providesLocationHelperProvider,
            provideDataRepositoryProvider,
            providesFirebaseInstanceIdProvider,
            provideCompositeSubscriptionProvider,
            deviceMapperProvider,
            groupMapperProvider,
            uploadedFileMapperProvider,
            trackingPlaceListMapperProvider,
            settingGroupMapperProvider);

    // UpdateFencesJob gets the same pair, context and IModel, as the other two jobs.
    this.updateFencesJobMembersInjector =
        UpdateFencesJob_MembersInjector.create(
            providesApplicationContextProvider, provideDataRepositoryProvider);

    this.locationsSenderMembersInjector =
        LocationsSender_MembersInjector.create(provideDataRepositoryProvider);
  }

  /**
   * Fills the App's members with the LocationManager from the cached provider.
   */
  @Override
  public void inject(App app) {
    appMembersInjector.injectMembers(app);
  }

  @Override
  public void inject(Authenticator authenticator) {
    authenticatorMembersInjector.injectMembers(authenticator);
  }

  @Override
  public void inject(SyncAdapter syncAdapter) {
    syncAdapterMembersInjector.injectMembers(syncAdapter);
  }

  /**
   * Takes the concrete Model class, not IModel. It fills the API, other interface, both schedulers
   * and the context into the given object.
   */
  @Override
  public void inject(Model dataRepository) {
    modelMembersInjector.injectMembers(dataRepository);
  }

  /**
   * Each inject overload below delegates the same way. The type of the argument decides which
   * stored injector runs, so a subclass passed in only gets the members of the overload chosen at
   * compile time.
   */
  @Override
  public void inject(MainActivity mainActivity) {
    mainActivityMembersInjector.injectMembers(mainActivity);
  }

  @Override
  public void inject(ChooseActionActivity chooseActionActivity) {
    chooseActionActivityMembersInjector.injectMembers(chooseActionActivity);
  }

  @Override
  public void inject(LoginActivity loginActivity) {
    loginActivityMembersInjector.injectMembers(loginActivity);
  }

  @Override
  public void inject(SendSoundOnActivity sendSoundOnActivity) {
    sendSoundOnActivityMembersInjector.injectMembers(sendSoundOnActivity);
  }

  /**
   * HomePresenter receives its ten providers here. Values are fetched when the injector runs, so
   * uncached ones such as CompositeSubscription come out fresh for this presenter.
   */
  @Override
  public void inject(HomePresenter presenter) {
    homePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SearchGroupPresenter presenter) {
    searchGroupPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(GroupListPresenter presenter) {
    groupListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(GroupInfoPresenter presenter) {
    groupInfoPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(EditGroupPresenter presenter) {
    editGroupPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Uses a no-op injector, so this call sets nothing on the service. It exists so the target can
   * call inject like the others.
   */
  @Override
  public void inject(LocationService locationService) {
    MembersInjectors.<LocationService>noOp().injectMembers(locationService);
  }

  /**
   * Same as above: nothing is injected into EmergencyLocationService.
   */
  @Override
  public void inject(EmergencyLocationService locationService) {
    MembersInjectors.<EmergencyLocationService>noOp().injectMembers(locationService);
  }

  @Override
  public void inject(CheckNetInfoJob checkNetInfoJob) {
    checkNetInfoJobMembersInjector.injectMembers(checkNetInfoJob);
  }

  @Override
  public void inject(CheckUpdatingLocationJob checkUpdatingLocationJob) {
    checkUpdatingLocationJobMembersInjector.injectMembers(checkUpdatingLocationJob);
  }

  @Override
  public void inject(ConnectGroupWithCodePresenter connectGroupWithCodePresenter) {
    connectGroupWithCodePresenterMembersInjector.injectMembers(connectGroupWithCodePresenter);
  }

  @Override
  public void inject(SendAlarmService sendAlarmService) {
    sendAlarmServiceMembersInjector.injectMembers(sendAlarmService);
  }

  /**
   * Only the application context is set on the messaging service.
   */
  @Override
  public void inject(MyFirebaseMessagingService myFirebaseMessagingService) {
    myFirebaseMessagingServiceMembersInjector.injectMembers(myFirebaseMessagingService);
  }

  @Override
  public void inject(PowerStateChangedReceiver powerStateChangedReceiver) {
    powerStateChangedReceiverMembersInjector.injectMembers(powerStateChangedReceiver);
  }

  @Override
  public void inject(BackgroundPushReceiver backgroundPushReceiver) {
    backgroundPushReceiverMembersInjector.injectMembers(backgroundPushReceiver);
  }

  @Override
  public void inject(MyProfilePresenter presenter) {
    myProfilePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(DeviceInfoPresenter presenter) {
    deviceInfoPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SetMyDeviceInfoPresenter presenter) {
    setMyDeviceInfoPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SettingGroupListPresenter presenter) {
    settingGroupListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(RatePresenter presenter) {
    ratePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PlaceInfoPresenter presenter) {
    placeInfoPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(PlaceListPresenter presenter) {
    placeListPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * CreatePlacePresenter gets both the CapMapper and the PlaceMapper in addition to the common
   * nine.
   */
  @Override
  public void inject(CreatePlacePresenter presenter) {
    createPlacePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(DialogListPresenter presenter) {
    dialogListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(DialogPresenter presenter) {
    dialogPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(LocalContactListPresenter presenter) {
    localContactListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(LocalLocationListPresenter presenter) {
    localLocationListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(QRScannerPresenter presenter) {
    qRScannerPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(EditDevicePresenter presenter) {
    editDevicePresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(DeviceListPresenter presenter) {
    deviceListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(CreateGroupPresenter presenter) {
    createGroupPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(GrantPermissionsPresenter presenter) {
    grantPermissionsPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(WarningListPresenter presenter) {
    warningListPresenterMembersInjector.injectMembers(presenter);
  }

  @Override
  public void inject(SettingGroupPresenter presenter) {
    settingGroupPresenterMembersInjector.injectMembers(presenter);
  }

  /**
   * Jobs are filled with the context and the shared IModel only.
   */
  @Override
  public void inject(UpdateFencesJob job) {
    updateFencesJobMembersInjector.injectMembers(job);
  }

  /**
   * LocationsSender gets the shared IModel, the same cached instance the presenters see.
   */
  @Override
  public void inject(LocationsSender locationsSender) {
    locationsSenderMembersInjector.injectMembers(locationsSender);
  }

  /**
   * Collects the three modules before construction. The fields stay set after build, so a second
   * build call makes another component with its own DoubleCheck caches over the same module
   * objects.
   */
  public static final class Builder {
    private ModelModule modelModule;

    private AppModule appModule;

    private PresenterModule presenterModule;

    private Builder() {}

    /**
     * appModule is the only mandatory module; build throws IllegalStateException naming it if it
     * was never set. For example, builder().build() fails, while builder().appModule(m).build()
     * succeeds with a fresh PresenterModule and ModelModule created by their no-argument
     * constructors.
     */
    public AppComponent build() {
      if (appModule == null) {
        throw new IllegalStateException(AppModule.class.getCanonicalName() + " must be set");
      }
      if (presenterModule == null) {
        // Defaults are filled into the builder itself, so a later build from the same Builder
        // reuses these module objects.
        this.presenterModule = new PresenterModule();
      }
      if (modelModule == null) {
        this.modelModule = new ModelModule();
      }
      return new DaggerAppComponent(this);
    }

    /**
     * Rejects null through Preconditions.checkNotNull, which throws NullPointerException. Calling
     * it again replaces the earlier module, and a module set here stops build from creating a
     * default.
     */
    public Builder modelModule(ModelModule modelModule) {
      this.modelModule = Preconditions.checkNotNull(modelModule);
      return this;
    }

    /**
     * Must be called before build. A null argument fails here, at the setter, rather than later in
     * build's missing-module check.
     */
    public Builder appModule(AppModule appModule) {
      this.appModule = Preconditions.checkNotNull(appModule);
      return this;
    }

    /**
     * Optional. If it is never called, build creates a PresenterModule with its no-argument
     * constructor.
     */
    public Builder presenterModule(PresenterModule presenterModule) {
      this.presenterModule = Preconditions.checkNotNull(presenterModule);
      return this;
    }
  }
}
