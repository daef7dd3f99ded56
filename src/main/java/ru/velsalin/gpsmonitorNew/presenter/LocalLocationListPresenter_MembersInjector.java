/*
 * Fills the dependency fields of a LocalLocationListPresenter from ten javax.inject Providers that
 * are handed in once, at construction. create() is the static entry point that builds the
 * injector. injectMembers() then takes one value from each Provider and writes it straight into
 * the matching presenter field, which works because those fields are reachable from this package.
 * Nothing is cached here, so each injectMembers call asks every Provider again, and whether the
 * same object comes back depends on how that Provider was bound. injectLocalLocationListMapper
 * sets just the one mapper field, for callers that need only that.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.LocalLocationListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds one Provider per injected field; the set of Providers must match the presenter's
 * injectable fields, including localLocationListMapper, which the profile presenter's injector has
 * no counterpart for.
 */
public final class LocalLocationListPresenter_MembersInjector
    implements MembersInjector<LocalLocationListPresenter> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<DeviceMapper> deviceMapperProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  private final Provider<UploadedFileMapper> uploadedFileMapperProvider;

  private final Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider;

  private final Provider<LocalLocationListMapper> localLocationListMapperProvider;

  /**
   * Only stores the Providers and calls none of them, so no dependency is created until
   * injectMembers runs.
   */
  public LocalLocationListPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<LocalLocationListMapper> localLocationListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.localLocationListMapperProvider = localLocationListMapperProvider;
  }

  /**
   * Takes the same parameters in the same order as the constructor and passes them through
   * unchanged; two Providers of different types can't be swapped without a compile error, so the
   * order is checked by the types.
   */
  public static MembersInjector<LocalLocationListPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<LocalLocationListMapper> localLocationListMapperProvider) {
    return new LocalLocationListPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        localLocationListMapperProvider);
  }

  @Override
  public void injectMembers(LocalLocationListPresenter instance) {
    // A null target fails fast with NullPointerException before any Provider is called, so no
    // dependency is requested for a presenter that doesn't exist.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are written one after another in this order; if a Provider throws partway, the fields
    // already assigned keep their new values and the later ones keep whatever they held before.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    instance.localLocationListMapper = localLocationListMapperProvider.get();
  }

  /**
   * Sets only localLocationListMapper, calling the given Provider once; unlike injectMembers it
   * has no null check, so a null instance fails with NullPointerException at the assignment.
   */
  public static void injectLocalLocationListMapper(
      LocalLocationListPresenter instance,
      Provider<LocalLocationListMapper> localLocationListMapperProvider) {
    instance.localLocationListMapper = localLocationListMapperProvider.get();
  }
}
