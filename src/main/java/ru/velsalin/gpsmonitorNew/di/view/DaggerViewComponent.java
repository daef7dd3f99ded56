/*
 * Supplies each of the app's screen fragments with its presenter. Callers obtain a Builder, set
 * the ViewDynamicModule and call build; build refuses to proceed without the module and passes the
 * Builder to the private constructor, whose initialize call creates one presenter provider per
 * screen from that module and one members injector around each provider. Afterwards every inject
 * overload hands its fragment to the matching injector, which fills the fragment's injected
 * members from the provider. Once initialize has finished, the providers and injectors are not
 * reassigned for the life of the component, and one module instance backs all of them.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.MembersInjector;
import dagger.internal.Preconditions;

import javax.inject.Provider;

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
import ru.velsalin.gpsmonitorNew.view.fragments.ConnectGroupWithCodeFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.ConnectGroupWithCodeFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.CreateGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.CreateGroupFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.CreatePlaceFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.CreatePlaceFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceInfoFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DeviceListFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.DialogListFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.EditDeviceFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.EditDeviceFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.EditGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.EditGroupFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.GrantPermissionsFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GrantPermissionsFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupInfoFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.GroupListFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.HomeFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.HomeFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalContactListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalContactListFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalLocationListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.LocalLocationListFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.MyProfileFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.MyProfileFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceInfoFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.PlaceListFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.QRScannerFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.QRScannerFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.RateFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.RateFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.SearchGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SearchGroupFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.SetMyDeviceInfoFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SetMyDeviceInfoFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.SettingGroupListFragment_MembersInjector;
import ru.velsalin.gpsmonitorNew.view.fragments.WarningListFragment;
import ru.velsalin.gpsmonitorNew.view.fragments.WarningListFragment_MembersInjector;

/**
 * Implements ViewComponent with one injector field and one provider field per screen, both set in
 * initialize. Because the only constructor is private and reached solely through Builder.build, no
 * instance can exist without a non-null module. Adding a screen means adding both fields, a
 * provider/injector pair in initialize and an inject overload, or the new fragment has nothing to
 * fill it.
 */
public final class DaggerViewComponent implements ViewComponent {
  /**
   * Injector fields are written exactly once, inside initialize, before the constructor returns,
   * so no inject method can observe them as null. Each one fills the members of a single fragment
   * class and reads its presenter from the provider field created just before it.
   */
  private MembersInjector<ConnectGroupWithCodeFragment> connectGroupWithCodeFragmentMembersInjector;

  private MembersInjector<CreateGroupFragment> createGroupFragmentMembersInjector;

  private MembersInjector<CreatePlaceFragment> createPlaceFragmentMembersInjector;

  private MembersInjector<DeviceInfoFragment> deviceInfoFragmentMembersInjector;

  private MembersInjector<DeviceListFragment> deviceListFragmentMembersInjector;

  private MembersInjector<DialogFragment> dialogFragmentMembersInjector;

  private MembersInjector<DialogListFragment> dialogListFragmentMembersInjector;

  private MembersInjector<EditDeviceFragment> editDeviceFragmentMembersInjector;

  private MembersInjector<EditGroupFragment> editGroupFragmentMembersInjector;

  private MembersInjector<GrantPermissionsFragment> grantPermissionsFragmentMembersInjector;

  private MembersInjector<GroupInfoFragment> groupInfoFragmentMembersInjector;

  private MembersInjector<GroupListFragment> groupListFragmentMembersInjector;

  private MembersInjector<HomeFragment> homeFragmentMembersInjector;

  private MembersInjector<LocalContactListFragment> localContactListFragmentMembersInjector;

  private MembersInjector<LocalLocationListFragment> localLocationListFragmentMembersInjector;

  private MembersInjector<MyProfileFragment> myProfileFragmentMembersInjector;

  private MembersInjector<PlaceInfoFragment> placeInfoFragmentMembersInjector;

  private MembersInjector<PlaceListFragment> placeListFragmentMembersInjector;

  private MembersInjector<QRScannerFragment> qRScannerFragmentMembersInjector;

  private MembersInjector<RateFragment> rateFragmentMembersInjector;

  private MembersInjector<SearchGroupFragment> searchGroupFragmentMembersInjector;

  private MembersInjector<SetMyDeviceInfoFragment> setMyDeviceInfoFragmentMembersInjector;

  private MembersInjector<SettingGroupFragment> settingGroupFragmentMembersInjector;

  private MembersInjector<SettingGroupListFragment> settingGroupListFragmentMembersInjector;

  private MembersInjector<WarningListFragment> warningListFragmentMembersInjector;

  /**
   * Provider fields are named after the module's provides methods, and a few of those names differ
   * from the screen they serve. This one yields a PlaceListPresenter and feeds the
   * PlaceListFragment injector; likewise the GeoLocationList provider feeds
   * LocalLocationListFragment, SetDeviceBaseInfo feeds SetMyDeviceInfoFragment, and SettingList
   * feeds SettingGroupListFragment. Go by the generic type, not the field name, when tracing which
   * presenter a screen receives.
   */
  private Provider<PlaceListPresenter> providesChoosePlacePresenterProvider;

  private Provider<ConnectGroupWithCodePresenter> providesConnectGroupWithCodePresenterProvider;

  private Provider<CreateGroupPresenter> providesCreateGroupPresenterProvider;

  private Provider<CreatePlacePresenter> providesCreatePlacePresenterProvider;

  private Provider<DeviceInfoPresenter> providesDeviceInfoPresenterProvider;

  private Provider<DeviceListPresenter> providesDeviceListPresenterProvider;

  private Provider<DialogListPresenter> providesDialogListPresenterProvider;

  private Provider<DialogPresenter> providesDialogPresenterProvider;

  private Provider<EditDevicePresenter> providesEditDevicePresenterProvider;

  private Provider<EditGroupPresenter> providesEditGroupPresenterProvider;

  private Provider<LocalLocationListPresenter> providesGeoLocationListPresenterProvider;

  private Provider<GrantPermissionsPresenter> providesGrantPermissionsPresenterProvider;

  private Provider<GroupInfoPresenter> providesGroupInfoPresenterProvider;

  private Provider<GroupListPresenter> providesGroupListPresenterProvider;

  private Provider<HomePresenter> providesHomePresenterProvider;

  private Provider<LocalContactListPresenter> providesLocalContactListPresenterProvider;

  private Provider<MyProfilePresenter> providesMyProfilePresenterProvider;

  private Provider<PlaceInfoPresenter> providesPlaceInfoPresenterProvider;

  private Provider<QRScannerPresenter> providesQRScannerPresenterProvider;

  private Provider<RatePresenter> providesRatePresenterProvider;

  private Provider<SearchGroupPresenter> providesSearchGroupPresenterProvider;

  /**
   * Typed as SetMyDeviceInfoPresenter despite the SetDeviceBaseInfo name, so
   * SetMyDeviceInfoFragment is the screen that receives what it yields.
   */
  private Provider<SetMyDeviceInfoPresenter> providesSetDeviceBaseInfoPresenterProvider;

  private Provider<SettingGroupPresenter> providesSettingGroupPresenterProvider;

  private Provider<SettingGroupListPresenter> providesSettingListPresenterProvider;

  private Provider<WarningListPresenter> providesWarningListPresenterProvider;

  /**
   * Private, so Builder.build is the only way in; that guarantees the null check on the module has
   * already passed when initialize reads builder.viewDynamicModule.
   */
  private DaggerViewComponent(Builder builder) {
    initialize(builder);
  }

  /**
   * Each call returns a fresh Builder with no module set, so its build fails until
   * viewDynamicModule is supplied.
   */
  public static Builder builder() {
    return new Builder();
  }

  /**
   * The suppression covers the whole body of initialize, so any unchecked conversion in the
   * factory create calls below produces no warning here.
   */
  @SuppressWarnings("unchecked")
  private void initialize(final Builder builder) {
    // Every screen follows the same two-step pattern: first wrap the module in a provider factory,
    // then build the fragment's injector from that provider. The order inside a pair matters,
    // because the injector line reads the provider field; swapping them would hand the injector
    // the field's still-null value, and each later inject of that fragment would rely on a
    // provider that does not exist.
    this.providesHomePresenterProvider = ViewDynamicModule_ProvidesHomePresenterFactory.create(builder.viewDynamicModule);
    // HomeFragment's injector holds the provider itself rather than a presenter, so the presenter
    // is requested from the provider only when inject runs. Nothing in this class wraps providers
    // in a cache, so whether repeated injections share a presenter depends on the factory and the
    // module.
    this.homeFragmentMembersInjector = HomeFragment_MembersInjector.create(providesHomePresenterProvider);
    this.providesSearchGroupPresenterProvider = ViewDynamicModule_ProvidesSearchGroupPresenterFactory.create(builder.viewDynamicModule);
    this.searchGroupFragmentMembersInjector = SearchGroupFragment_MembersInjector.create(providesSearchGroupPresenterProvider);
    this.providesGroupListPresenterProvider = ViewDynamicModule_ProvidesGroupListPresenterFactory.create(builder.viewDynamicModule);
    this.groupListFragmentMembersInjector = GroupListFragment_MembersInjector.create(providesGroupListPresenterProvider);
    this.providesGroupInfoPresenterProvider = ViewDynamicModule_ProvidesGroupInfoPresenterFactory.create(builder.viewDynamicModule);
    this.groupInfoFragmentMembersInjector = GroupInfoFragment_MembersInjector.create(providesGroupInfoPresenterProvider);
    this.providesEditGroupPresenterProvider = ViewDynamicModule_ProvidesEditGroupPresenterFactory.create(builder.viewDynamicModule);
    this.editGroupFragmentMembersInjector = EditGroupFragment_MembersInjector.create(providesEditGroupPresenterProvider);
    this.providesMyProfilePresenterProvider = ViewDynamicModule_ProvidesMyProfilePresenterFactory.create(builder.viewDynamicModule);
    this.myProfileFragmentMembersInjector = MyProfileFragment_MembersInjector.create(providesMyProfilePresenterProvider);
    // The SettingList provider yields a SettingGroupListPresenter, which is why it pairs with
    // SettingGroupListFragment below and not with SettingGroupFragment, whose provider is set up
    // at the end of this method.
    this.providesSettingListPresenterProvider = ViewDynamicModule_ProvidesSettingListPresenterFactory.create(builder.viewDynamicModule);
    this.settingGroupListFragmentMembersInjector =
        SettingGroupListFragment_MembersInjector.create(providesSettingListPresenterProvider);
    this.providesDeviceInfoPresenterProvider = ViewDynamicModule_ProvidesDeviceInfoPresenterFactory.create(builder.viewDynamicModule);
    this.deviceInfoFragmentMembersInjector = DeviceInfoFragment_MembersInjector.create(providesDeviceInfoPresenterProvider);
    // Split over two lines only for length; this provider, named SetDeviceBaseInfo, is the one
    // SetMyDeviceInfoFragment receives on the next statement.
    this.providesSetDeviceBaseInfoPresenterProvider =
        ViewDynamicModule_ProvidesSetDeviceBaseInfoPresenterFactory.create(builder.viewDynamicModule);
    this.setMyDeviceInfoFragmentMembersInjector =
        SetMyDeviceInfoFragment_MembersInjector.create(providesSetDeviceBaseInfoPresenterProvider);
    this.providesRatePresenterProvider = ViewDynamicModule_ProvidesRatePresenterFactory.create(builder.viewDynamicModule);
    this.rateFragmentMembersInjector = RateFragment_MembersInjector.create(providesRatePresenterProvider);
    // The ChoosePlace factory produces PlaceListPresenter, so this is the provider behind
    // PlaceListFragment.
    this.providesChoosePlacePresenterProvider = ViewDynamicModule_ProvidesChoosePlacePresenterFactory.create(builder.viewDynamicModule);
    this.placeListFragmentMembersInjector =
        PlaceListFragment_MembersInjector.create(providesChoosePlacePresenterProvider);
    this.providesCreatePlacePresenterProvider = ViewDynamicModule_ProvidesCreatePlacePresenterFactory.create(builder.viewDynamicModule);
    this.createPlaceFragmentMembersInjector =
        CreatePlaceFragment_MembersInjector.create(providesCreatePlacePresenterProvider);
    this.providesPlaceInfoPresenterProvider = ViewDynamicModule_ProvidesPlaceInfoPresenterFactory.create(builder.viewDynamicModule);
    this.placeInfoFragmentMembersInjector = PlaceInfoFragment_MembersInjector.create(providesPlaceInfoPresenterProvider);
    this.providesDialogListPresenterProvider = ViewDynamicModule_ProvidesDialogListPresenterFactory.create(builder.viewDynamicModule);
    this.dialogListFragmentMembersInjector =
        DialogListFragment_MembersInjector.create(providesDialogListPresenterProvider);
    // DialogFragment here is the class imported from this app's view.fragments package, and its
    // injector is keyed to that class alone.
    this.providesDialogPresenterProvider = ViewDynamicModule_ProvidesDialogPresenterFactory.create(builder.viewDynamicModule);
    this.dialogFragmentMembersInjector = DialogFragment_MembersInjector.create(providesDialogPresenterProvider);
    this.providesConnectGroupWithCodePresenterProvider =
        ViewDynamicModule_ProvidesConnectGroupWithCodePresenterFactory.create(builder.viewDynamicModule);
    this.connectGroupWithCodeFragmentMembersInjector =
        ConnectGroupWithCodeFragment_MembersInjector.create(providesConnectGroupWithCodePresenterProvider);
    this.providesLocalContactListPresenterProvider =
        ViewDynamicModule_ProvidesLocalContactListPresenterFactory.create(builder.viewDynamicModule);
    this.localContactListFragmentMembersInjector =
        LocalContactListFragment_MembersInjector.create(providesLocalContactListPresenterProvider);
    // The GeoLocationList factory produces LocalLocationListPresenter, so its injector targets
    // LocalLocationListFragment.
    this.providesGeoLocationListPresenterProvider =
        ViewDynamicModule_ProvidesGeoLocationListPresenterFactory.create(builder.viewDynamicModule);
    this.localLocationListFragmentMembersInjector =
        LocalLocationListFragment_MembersInjector.create(providesGeoLocationListPresenterProvider);
    this.providesQRScannerPresenterProvider = ViewDynamicModule_ProvidesQRScannerPresenterFactory.create(builder.viewDynamicModule);
    this.qRScannerFragmentMembersInjector = QRScannerFragment_MembersInjector.create(providesQRScannerPresenterProvider);
    this.providesEditDevicePresenterProvider = ViewDynamicModule_ProvidesEditDevicePresenterFactory.create(builder.viewDynamicModule);
    this.editDeviceFragmentMembersInjector = EditDeviceFragment_MembersInjector.create(providesEditDevicePresenterProvider);
    this.providesDeviceListPresenterProvider = ViewDynamicModule_ProvidesDeviceListPresenterFactory.create(builder.viewDynamicModule);
    this.deviceListFragmentMembersInjector = DeviceListFragment_MembersInjector.create(providesDeviceListPresenterProvider);
    this.providesCreateGroupPresenterProvider = ViewDynamicModule_ProvidesCreateGroupPresenterFactory.create(builder.viewDynamicModule);
    this.createGroupFragmentMembersInjector = CreateGroupFragment_MembersInjector.create(providesCreateGroupPresenterProvider);
    this.providesGrantPermissionsPresenterProvider =
        ViewDynamicModule_ProvidesGrantPermissionsPresenterFactory.create(builder.viewDynamicModule);
    this.grantPermissionsFragmentMembersInjector =
        GrantPermissionsFragment_MembersInjector.create(providesGrantPermissionsPresenterProvider);
    this.providesWarningListPresenterProvider = ViewDynamicModule_ProvidesWarningListPresenterFactory.create(builder.viewDynamicModule);
    this.warningListFragmentMembersInjector =
        WarningListFragment_MembersInjector.create(providesWarningListPresenterProvider);
    // The order of the screen pairs relative to one another carries no meaning: each pair reads
    // only builder.viewDynamicModule and its own freshly set provider, so pairs can be reordered
    // or inserted anywhere as long as each provider line stays above its injector line.
    this.providesSettingGroupPresenterProvider =
        ViewDynamicModule_ProvidesSettingGroupPresenterFactory.create(builder.viewDynamicModule);
    this.settingGroupFragmentMembersInjector =
        SettingGroupFragment_MembersInjector.create(providesSettingGroupPresenterProvider);
  }

  /**
   * Java picks among the inject overloads by the argument's declared type at compile time, so a
   * fragment passed through a variable of a more general type that matches no overload will not
   * compile, and a subclass passed as one of these types gets that type's injector.
   */
  @Override
  public void inject(HomeFragment fragment) {
    // Delegation only; the injector reads from providesHomePresenterProvider, wired in the first
    // pair of initialize.
    homeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SearchGroupFragment fragment) {
    searchGroupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GroupListFragment fragment) {
    groupListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GroupInfoFragment fragment) {
    groupInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditGroupFragment fragment) {
    editGroupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(MyProfileFragment fragment) {
    myProfileFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SettingGroupListFragment fragment) {
    // The presenter comes from providesSettingListPresenterProvider, the field whose type is
    // SettingGroupListPresenter.
    settingGroupListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeviceInfoFragment fragment) {
    deviceInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(SetMyDeviceInfoFragment fragment) {
    // The presenter comes from providesSetDeviceBaseInfoPresenterProvider, whose type is
    // SetMyDeviceInfoPresenter.
    setMyDeviceInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(RateFragment fragment) {
    rateFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlaceListFragment fragment) {
    // The presenter comes from providesChoosePlacePresenterProvider, which yields
    // PlaceListPresenter.
    placeListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CreatePlaceFragment fragment) {
    createPlaceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(PlaceInfoFragment fragment) {
    placeInfoFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DialogListFragment fragment) {
    dialogListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * The parameter type is the app's own DialogFragment from view.fragments, so only instances of
   * that class, or its subclasses, resolve to this overload.
   */
  @Override
  public void inject(DialogFragment fragment) {
    dialogFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(ConnectGroupWithCodeFragment fragment) {
    connectGroupWithCodeFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LocalContactListFragment fragment) {
    localContactListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(LocalLocationListFragment fragment) {
    // The presenter comes from providesGeoLocationListPresenterProvider, which yields
    // LocalLocationListPresenter.
    localLocationListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(QRScannerFragment fragment) {
    qRScannerFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(EditDeviceFragment fragment) {
    editDeviceFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(DeviceListFragment fragment) {
    deviceListFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(CreateGroupFragment fragment) {
    createGroupFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(GrantPermissionsFragment fragment) {
    grantPermissionsFragmentMembersInjector.injectMembers(fragment);
  }

  @Override
  public void inject(WarningListFragment fragment) {
    warningListFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * SettingGroupFragment uses the SettingGroup provider created in the final pair of initialize,
   * distinct from the SettingList provider used by SettingGroupListFragment.
   */
  @Override
  public void inject(SettingGroupFragment fragment) {
    settingGroupFragmentMembersInjector.injectMembers(fragment);
  }

  /**
   * Gathers the single dependency the component needs. Its constructor is private, so instances
   * come only from DaggerViewComponent.builder.
   */
  public static final class Builder {
    /**
     * Null until the setter runs. It is read once by build for the check and then by initialize
     * for every provider factory, so all screens share this one module instance.
     */
    private ViewDynamicModule viewDynamicModule;

    private Builder() {
    }

    /**
     * The builder is not cleared after building, so calling build again returns a second,
     * independent component whose providers wrap the same module instance. The declared return
     * type is the ViewComponent interface, so callers see only the inject methods.
     */
    public ViewComponent build() {
      if (viewDynamicModule == null) {
        // Fails fast when the module was never supplied, naming the required class by its
        // canonical name; without this check initialize would pass null to every factory create
        // call.
        throw new IllegalStateException(ViewDynamicModule.class.getCanonicalName() + " must be set");
      }
      return new DaggerViewComponent(this);
    }

    /**
     * Rejects null at once through Preconditions.checkNotNull, so a missing module shows up here
     * rather than later in build. A second call replaces the stored module, and returning this
     * allows chaining straight into build.
     */
    public Builder viewDynamicModule(ViewDynamicModule viewDynamicModule) {
      this.viewDynamicModule = Preconditions.checkNotNull(viewDynamicModule);
      return this;
    }
  }
}
