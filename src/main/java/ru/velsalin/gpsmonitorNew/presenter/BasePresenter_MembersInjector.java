/*
 * Injects the nine fields that every BasePresenter carries: context, location helper, model,
 * Firebase instance id, subscription container and four mappers. The type parameter ModelT is only
 * carried through the signatures, and no provider or assignment depends on it. injectMembers fills
 * all nine fields in one pass after a null check. Each static helper sets one field from a
 * provider given by the caller.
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

/**
 * Since no provider is typed by ModelT, the same providers can build an injector for any type
 * argument.
 */
public final class BasePresenter_MembersInjector<ModelT> implements MembersInjector<BasePresenter<ModelT>> {
  private final Provider<Context> contextProvider;

  private final Provider<LocationHelper> locationHelperProvider;

  /**
   * The model is typed as IModel rather than ModelT, so every presenter receives an IModel
   * whatever its type argument is.
   */
  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  /**
   * The CompositeSubscription placed here collects the request subscriptions that subclasses add,
   * as BaseGroupListPresenter does after each model call.
   */
  private final Provider<CompositeSubscription> compositeSubscriptionProvider;

  private final Provider<DeviceMapper> deviceMapperProvider;

  private final Provider<GroupMapper> groupMapperProvider;

  private final Provider<UploadedFileMapper> uploadedFileMapperProvider;

  private final Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider;

  /**
   * Stores the nine providers without calling get() on any of them.
   */
  public BasePresenter_MembersInjector(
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

  /**
   * Generic static factory; ModelT is inferred from the caller's target type, and the method only
   * forwards to the constructor.
   */
  public static <ModelT> MembersInjector<BasePresenter<ModelT>> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider) {
    return new BasePresenter_MembersInjector<ModelT>(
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
  public void injectMembers(BasePresenter<ModelT> instance) {
    // Throws before any assignment, so a null target leaves every provider unread.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each assignment calls its provider's get() exactly once, in the order the providers were
    // passed. If a provider throws, injection stops with the earlier fields set and the later ones
    // untouched.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    // In a BaseGroupPresenter this writes the base-class groupMapper; the subclass's own field of
    // that name cannot be reached through the BasePresenter type.
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
  }

  /**
   * Each static helper sets exactly one field and leaves the others alone, reading the provider
   * passed in once per call.
   */
  public static <ModelT> void injectContext(
      BasePresenter<ModelT> instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static <ModelT> void injectLocationHelper(
      BasePresenter<ModelT> instance, Provider<LocationHelper> locationHelperProvider) {
    instance.locationHelper = locationHelperProvider.get();
  }

  public static <ModelT> void injectModel(
      BasePresenter<ModelT> instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static <ModelT> void injectFirebaseInstanceId(
      BasePresenter<ModelT> instance,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static <ModelT> void injectCompositeSubscription(
      BasePresenter<ModelT> instance,
      Provider<CompositeSubscription> compositeSubscriptionProvider) {
    instance.compositeSubscription = compositeSubscriptionProvider.get();
  }

  public static <ModelT> void injectDeviceMapper(
      BasePresenter<ModelT> instance, Provider<DeviceMapper> deviceMapperProvider) {
    instance.deviceMapper = deviceMapperProvider.get();
  }

  /**
   * Through a BasePresenter reference this reaches only the base groupMapper, even when the object
   * is a BaseGroupPresenter.
   */
  public static <ModelT> void injectGroupMapper(
      BasePresenter<ModelT> instance, Provider<GroupMapper> groupMapperProvider) {
    instance.groupMapper = groupMapperProvider.get();
  }

  public static <ModelT> void injectUploadedFileMapper(
      BasePresenter<ModelT> instance, Provider<UploadedFileMapper> uploadedFileMapperProvider) {
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
  }

  public static <ModelT> void injectTrackingPlaceListMapper(
      BasePresenter<ModelT> instance,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider) {
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
  }
}
