/*
 * Fills every injectable field of a LocalContactListPresenter: the nine fields it inherits from
 * ListPresenter plus its own localContactListMapper. The Providers are fixed at construction.
 * injectMembers asks each one for a value on every call, in declaration order, while
 * injectLocalContactListMapper sets only the mapper. LocalContactListPresenter_Factory runs
 * injectMembers on each presenter it builds.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalContactListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds all ten Providers itself rather than delegating to ListPresenter_MembersInjector. Its
 * constructor, create and injectMembers must therefore stay in step whenever a field is added to
 * either presenter class.
 */
public final class LocalContactListPresenter_MembersInjector implements MembersInjector<LocalContactListPresenter> {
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
   * The one Provider that ListPresenter_MembersInjector does not have. It supplies the mapper that
   * getMapper returns during page loads.
   */
  private final Provider<LocalContactListMapper> localContactListMapperProvider;

  public LocalContactListPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<LocalContactListMapper> localContactListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.localContactListMapperProvider = localContactListMapperProvider;
  }

  /**
   * Static factory that only forwards to the constructor. The arguments keep the same order, with
   * the mapper Provider last.
   */
  public static MembersInjector<LocalContactListPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<LocalContactListMapper> localContactListMapperProvider) {
    return new LocalContactListPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        localContactListMapperProvider);
  }

  @Override
  public void injectMembers(LocalContactListPresenter instance) {
    // A null instance is rejected before any Provider is touched.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Inherited fields are filled first and the subclass mapper last. A Provider that throws
    // leaves every later field unchanged, including the mapper.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    instance.localContactListMapper = localContactListMapperProvider.get();
  }

  /**
   * Sets only the mapper and leaves every other field untouched. Unlike injectMembers it has no
   * null check, so a null instance fails at the field write.
   */
  public static void injectLocalContactListMapper(
      LocalContactListPresenter instance, Provider<LocalContactListMapper> localContactListMapperProvider) {
    instance.localContactListMapper = localContactListMapperProvider.get();
  }
}
