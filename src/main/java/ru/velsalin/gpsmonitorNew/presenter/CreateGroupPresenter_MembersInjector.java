/*
 * Fills a CreateGroupPresenter's dependencies through Dagger's MembersInjector contract. Ten
 * Provider references are captured once, through the constructor or the static create factory.
 * Each injectMembers call then takes a value from every provider and writes it straight into the
 * matching field of the given presenter. Because the fields are assigned directly, they must stay
 * visible to this package. injectMapper does the same assignment for the mapper field alone.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.SettingGroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class CreateGroupPresenter_MembersInjector implements MembersInjector<CreateGroupPresenter> {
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
   * Supplies the SettingGroupListMapper that ends up in the presenter's field called mapper; the
   * provider is named after that field rather than its type.
   */
  private final Provider<SettingGroupListMapper> mapperProvider;

  /**
   * Stores the providers without calling them, so no dependency is obtained until injectMembers
   * runs; the argument order must match create and the field list.
   */
  public CreateGroupPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<SettingGroupListMapper> mapperProvider) {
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
   * Static entry point that returns a new injector over the same ten providers in the same order;
   * it adds no caching, so each call yields a separate injector.
   */
  public static MembersInjector<CreateGroupPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<SettingGroupListMapper> mapperProvider) {
    return new CreateGroupPresenter_MembersInjector(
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
  public void injectMembers(CreateGroupPresenter instance) {
    // A null target fails at once with a NullPointerException, before any provider is queried.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets the result of its own provider's get at injection time; the injector holds
    // no instances itself, so whether two presenters share a value depends only on how each
    // provider is bound.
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
   * Sets only mapper and leaves the other nine fields untouched; unlike injectMembers it has no
   * null check, so a null instance fails on the field write.
   */
  public static void injectMapper(
      CreateGroupPresenter instance, Provider<SettingGroupListMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }
}
