/*
 * Fills the injectable fields of a PlaceListPresenter from ten providers. The constructor, or
 * create, stores the providers. injectMembers rejects a null target and then assigns one value
 * from each provider, covering the inherited fields as well as the presenter's own
 * placeListMapper. injectPlaceListMapper sets only that last field.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class PlaceListPresenter_MembersInjector
    implements MembersInjector<PlaceListPresenter> {
  /**
   * Providers are kept instead of values, so every injection asks them again; whether that yields
   * a new object is up to each provider.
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
  private final Provider<PlaceListMapper> placeListMapperProvider;

  /**
   * Stores each provider as given; none of them is called here.
   */
  public PlaceListPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<PlaceListMapper> placeListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.placeListMapperProvider = placeListMapperProvider;
  }

  /**
   * Static form of the constructor with the same argument order. Every parameter has a distinct
   * type, so arguments in the wrong order do not compile.
   */
  public static MembersInjector<PlaceListPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<PlaceListMapper> placeListMapperProvider) {
    return new PlaceListPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        placeListMapperProvider);
  }

  /**
   * Calls each provider once per injection, in field order. An exception from any provider stops
   * the rest, leaving the later fields unset.
   */
  @Override
  public void injectMembers(PlaceListPresenter instance) {
    // Fails with a clear message before any provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // PlaceListPresenter does not declare these fields, so they come from its superclasses and
    // must be visible from this package.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    // The only field PlaceListPresenter declares itself; injectPlaceListMapper can also set it
    // alone.
    instance.placeListMapper = placeListMapperProvider.get();
  }

  /**
   * Sets placeListMapper from the given provider and leaves every other field as it was; a null
   * instance throws NullPointerException at the field write.
   */
  public static void injectPlaceListMapper(
      PlaceListPresenter instance, Provider<PlaceListMapper> placeListMapperProvider) {
    instance.placeListMapper = placeListMapperProvider.get();
  }
}
