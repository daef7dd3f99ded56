/*
 * Fills the injectable fields of a DeviceInfoPresenter from one Dagger Provider each, writing them
 * directly in injectMembers. A DeviceMapper is written twice: once into the deviceMapper field
 * declared on BasePresenter, reached through a cast, and once into DeviceInfoPresenter's own
 * deviceMapper field, which is what getMapper returns. The two writes use separate get() calls, so
 * the fields may hold different instances unless the provider is scoped. injectDeviceMapper sets
 * only the subclass field.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class DeviceInfoPresenter_MembersInjector implements MembersInjector<DeviceInfoPresenter> {
  /**
   * Providers are kept, not values, so each injection asks them again; a null provider fails only
   * when injectMembers runs.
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
   * The parameter order must match create and every caller, since the providers are matched by
   * position.
   */
  public DeviceInfoPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
  }

  public static MembersInjector<DeviceInfoPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider) {
    return new DeviceInfoPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider);
  }

  @Override
  public void injectMembers(DeviceInfoPresenter instance) {
    // Fails fast with a clear message before any field is written.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Writes go straight to fields, so they must stay visible from this package.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    ((BasePresenter)instance).deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    // Because DeviceInfoPresenter declares its own deviceMapper, this plain access targets the
    // subclass field, separate from the BasePresenter field set through the cast above.
    instance.deviceMapper = deviceMapperProvider.get();
  }

  /**
   * Sets only DeviceInfoPresenter's own deviceMapper; the BasePresenter field of the same name is
   * left as it was.
   */
  public static void injectDeviceMapper(DeviceInfoPresenter instance,
      Provider<DeviceMapper> deviceMapperProvider) {
    instance.deviceMapper = deviceMapperProvider.get();
  }
}
