/*
 * Holds one Dagger Provider per injectable field of CreatePlacePresenter and, in injectMembers,
 * takes a value from each provider and writes it straight into the matching field of the instance
 * it is given. Instances come from the static create method or the constructor, which both take
 * the eleven providers in the same order. injectPlaceMapper is a separate static path that sets
 * only the placeMapper field. Each injection calls get() again on every provider, so whether
 * presenters share a mapper, model or subscription container depends on how those providers are
 * scoped, not on this class.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.presenter.mappers.CapMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class CreatePlacePresenter_MembersInjector implements MembersInjector<CreatePlacePresenter> {
  /**
   * Providers are stored rather than values, so every injectMembers call reads current values from
   * them; none is checked for null here, so a null provider only surfaces as a
   * NullPointerException at injection time.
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

  private final Provider<CapMapper> capMapperProvider;

  private final Provider<PlaceMapper> placeMapperProvider;

  /**
   * Stores the providers exactly as passed; the parameter order must match create and any caller,
   * since several share the same Provider shape only by position.
   */
  public CreatePlacePresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<CapMapper> capMapperProvider,
      Provider<PlaceMapper> placeMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.capMapperProvider = capMapperProvider;
    this.placeMapperProvider = placeMapperProvider;
  }

  /**
   * Only forwards to the constructor, returning the interface type so callers depend on
   * MembersInjector rather than this concrete class.
   */
  public static MembersInjector<CreatePlacePresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<CapMapper> capMapperProvider,
      Provider<PlaceMapper> placeMapperProvider) {
    return new CreatePlacePresenter_MembersInjector(contextProvider, locationHelperProvider, modelProvider, firebaseInstanceIdProvider, compositeSubscriptionProvider, deviceMapperProvider, groupMapperProvider, uploadedFileMapperProvider, trackingPlaceListMapperProvider, capMapperProvider, placeMapperProvider);
  }

  @Override
  public void injectMembers(CreatePlacePresenter instance) {
    // Failing fast here gives a clear message instead of a NullPointerException on the first field
    // write below.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field writes require these fields to be visible from this package, so making any of
    // them private on the presenter or its superclasses would stop this class from compiling.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    instance.capMapper = capMapperProvider.get();
    instance.placeMapper = placeMapperProvider.get();
  }

  /**
   * Sets only placeMapper from a caller-supplied provider, leaving every other field of the
   * instance untouched.
   */
  public static void injectPlaceMapper(CreatePlacePresenter instance,
      Provider<PlaceMapper> placeMapperProvider) {
    instance.placeMapper = placeMapperProvider.get();
  }
}
