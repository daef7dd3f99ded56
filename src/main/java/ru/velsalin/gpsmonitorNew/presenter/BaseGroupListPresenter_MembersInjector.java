/*
 * Injects a BaseGroupListPresenter from ten providers captured at construction. injectMembers
 * reads each provider once and fills the nine fields it shares with BasePresenter's injector, plus
 * the groupListMapper that getMapper returns. The values assigned are whatever those providers
 * return at injection time. A static helper can set groupListMapper on its own.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class BaseGroupListPresenter_MembersInjector
    implements MembersInjector<BaseGroupListPresenter> {
  /**
   * The first nine providers match BasePresenter's injected fields; only the group-list mapper
   * provider is specific to this presenter.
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

  private final Provider<GroupListMapper> groupListMapperProvider;

  /**
   * Stores each provider without calling get(), so building the injector reads no values.
   */
  public BaseGroupListPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<GroupListMapper> groupListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.groupListMapperProvider = groupListMapperProvider;
  }

  /**
   * Static factory that only calls the constructor and returns the result as the MembersInjector
   * interface type.
   */
  public static MembersInjector<BaseGroupListPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<GroupListMapper> groupListMapperProvider) {
    return new BaseGroupListPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        groupListMapperProvider);
  }

  @Override
  public void injectMembers(BaseGroupListPresenter instance) {
    // A null presenter is rejected before any provider is read.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in provider order, with base-class fields first and groupListMapper
    // last. If a provider throws, injection stops with the earlier fields already set and the
    // later ones untouched.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    // Without this line getMapper would return null, because BaseGroupListPresenter never assigns
    // groupListMapper itself.
    instance.groupListMapper = groupListMapperProvider.get();
  }

  /**
   * Sets only groupListMapper from the provider passed in and leaves every inherited field as it
   * was.
   */
  public static void injectGroupListMapper(
      BaseGroupListPresenter instance, Provider<GroupListMapper> groupListMapperProvider) {
    instance.groupListMapper = groupListMapperProvider.get();
  }
}
