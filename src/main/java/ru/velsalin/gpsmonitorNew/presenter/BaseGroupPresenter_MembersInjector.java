/*
 * Injects a BaseGroupPresenter, which has a groupMapper field of its own in addition to the one it
 * inherits from BasePresenter. injectMembers reads ten providers into eleven assignments: the nine
 * base fields, the subclass's groupMapper and deviceListMapper. The GroupMapper provider is read
 * twice, once for each groupMapper field. The static helpers set only the subclass's groupMapper
 * and deviceListMapper.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class BaseGroupPresenter_MembersInjector
    implements MembersInjector<BaseGroupPresenter> {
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
   * The one provider not also taken by BasePresenter's injector; its value goes only into
   * deviceListMapper.
   */
  private final Provider<DeviceListMapper> deviceListMapperProvider;

  /**
   * Stores the providers without calling any of them.
   */
  public BaseGroupPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<DeviceListMapper> deviceListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.deviceListMapperProvider = deviceListMapperProvider;
  }

  public static MembersInjector<BaseGroupPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<DeviceListMapper> deviceListMapperProvider) {
    return new BaseGroupPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        deviceListMapperProvider);
  }

  @Override
  public void injectMembers(BaseGroupPresenter instance) {
    // A null presenter is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    // BaseGroupPresenter hides BasePresenter's groupMapper, so both fields are injected
    ((BasePresenter) instance).groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    // Field access resolves by static type, so this plain assignment writes the hiding field on
    // BaseGroupPresenter, while the cast above reaches BasePresenter's field. Dropping the cast
    // would leave the base field null. The provider is asked twice, so the two fields hold the
    // same object only if the provider returns the same one.
    instance.groupMapper = groupMapperProvider.get();
    instance.deviceListMapper = deviceListMapperProvider.get();
  }

  /**
   * Writes only the groupMapper on BaseGroupPresenter, because instance has that static type;
   * BasePresenter's groupMapper is left unchanged.
   */
  public static void injectGroupMapper(
      BaseGroupPresenter instance, Provider<GroupMapper> groupMapperProvider) {
    instance.groupMapper = groupMapperProvider.get();
  }

  /**
   * Sets deviceListMapper alone from the provider passed in.
   */
  public static void injectDeviceListMapper(
      BaseGroupPresenter instance, Provider<DeviceListMapper> deviceListMapperProvider) {
    instance.deviceListMapper = deviceListMapperProvider.get();
  }
}
