/*
 * Fills the injectable fields of an already constructed DeviceListPresenter. The injector keeps
 * ten providers, one per field, received through the constructor or the static create method.
 * injectMembers asks each provider for a value and writes it straight into the matching presenter
 * field. The factory calls this right after the no-argument constructor. A separate static helper
 * sets only the device list mapper. The presenter's fields must be reachable from this package for
 * these direct assignments to compile.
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

public final class DeviceListPresenter_MembersInjector
    implements MembersInjector<DeviceListPresenter> {
  /**
   * Each provider supplies one value per get() call. Whether that value is new or shared depends
   * on how the binding is set up elsewhere, not on this injector.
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
  private final Provider<DeviceListMapper> deviceListMapperProvider;

  public DeviceListPresenter_MembersInjector(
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

  /**
   * Only wraps the ten providers in a new injector, in the same order the constructor expects.
   * Passing them in a different order with matching types would not compile, because every
   * parameter has a distinct type.
   */
  public static MembersInjector<DeviceListPresenter> create(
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
    return new DeviceListPresenter_MembersInjector(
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

  /**
   * Calls every provider once per injection, so injecting a second presenter fetches a second set
   * of values.
   */
  @Override
  public void injectMembers(DeviceListPresenter instance) {
    // Fails fast on a null target rather than partway through the assignments.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set one by one in this order. If a provider throws, the fields after it stay
    // unset on the instance.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    instance.deviceListMapper = deviceListMapperProvider.get();
  }

  /**
   * Updates only the mapper field and leaves the other nine fields unchanged. It is useful when
   * just that dependency has to be set on an existing presenter.
   */
  public static void injectDeviceListMapper(
      DeviceListPresenter instance, Provider<DeviceListMapper> deviceListMapperProvider) {
    instance.deviceListMapper = deviceListMapperProvider.get();
  }
}
