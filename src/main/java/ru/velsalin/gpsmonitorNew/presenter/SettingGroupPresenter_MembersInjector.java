/*
 * Fills the fields of an already constructed SettingGroupPresenter from ten providers, one per
 * field. The constructor and create() only store the providers, and no value is fetched until
 * injectMembers runs. Then each provider's get() is called once per injection, in a fixed order.
 * The same providers serve every injection done by one injector, so whether objects such as the
 * CompositeSubscription are shared between presenters or made anew depends on how each provider is
 * bound, not on this class.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class SettingGroupPresenter_MembersInjector
    implements MembersInjector<SettingGroupPresenter> {
  /**
   * The first nine providers have the same types and field targets as those in the
   * WarningListPresenter injector below, and only the last one differs.
   */
  private final Provider<Context> contextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<DeviceMapper> deviceMapperProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  private final Provider<UploadedFileMapper> uploadedFileMapperProvider;

  private final Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider;

  /**
   * Supplies the SettingGroupMapper written to the field named mapper, both during full injection
   * and through injectMapper.
   */
  private final Provider<SettingGroupMapper> mapperProvider;

  /**
   * Stores the providers as given without a null check, so a null provider is only noticed when
   * injectMembers later calls get() on it.
   */
  public SettingGroupPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<SettingGroupMapper> mapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.mapperProvider = mapperProvider;
  }

  /**
   * Static entry point whose parameters map one to one, in the same order, onto the constructor's.
   */
  public static MembersInjector<SettingGroupPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<SettingGroupMapper> mapperProvider) {
    return new SettingGroupPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        mapperProvider);
  }

  @Override
  public void injectMembers(SettingGroupPresenter instance) {
    // A null target is rejected with a NullPointerException before any provider is asked for a
    // value, so no provider is touched by such a call.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in this order. If a provider's get() throws, the fields before it are
    // already set and those after it keep their previous values.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    instance.mapper = mapperProvider.get();
  }

  /**
   * Sets only the mapper field and leaves the other nine unchanged. There is no null check on
   * instance, so a null target raises NullPointerException from the field write after the provider
   * has been called.
   */
  public static void injectMapper(
      SettingGroupPresenter instance, Provider<SettingGroupMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }
}
