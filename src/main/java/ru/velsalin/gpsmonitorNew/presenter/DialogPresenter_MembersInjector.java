/*
 * Fills the dependency fields of an already constructed DialogPresenter from ten providers kept
 * since construction. create() and the constructor only store the providers, and nothing is
 * fetched until injectMembers runs. injectMembers then pulls one value from every provider and
 * writes it to the matching presenter field. DialogPresenter_Factory calls it right after building
 * the presenter, so the providers must be usable by then. injectMapper is a separate entry point
 * that sets only the mapper field.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.MessageListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class DialogPresenter_MembersInjector
    implements MembersInjector<DialogPresenter> {
  /**
   * Providers are stored, not resolved, so creating the injector never touches Context, the model
   * or the mappers; each get() happens once per injected instance.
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
   * Supplies the MessageListMapper that lands in the presenter's mapper field, the one provider
   * type here that the edit presenters' injectors do not take.
   */
  private final Provider<MessageListMapper> mapperProvider;

  public DialogPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<MessageListMapper> mapperProvider) {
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
   * Static equivalent of the constructor, taking the providers in the same order; it adds no
   * checks, so a null provider fails only later, when injectMembers calls get() on it.
   */
  public static MembersInjector<DialogPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<MessageListMapper> mapperProvider) {
    return new DialogPresenter_MembersInjector(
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
  public void injectMembers(DialogPresenter instance) {
    // Rejecting null up front means no provider is called and no dependency is created for an
    // instance that could not receive it.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each field gets its own get() call, so whether two presenters share, for example, one
    // CompositeSubscription depends on how that provider is bound; a provider that throws stops
    // the method and leaves the fields after it unchanged.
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
   * Sets only mapper and leaves every other field as it is; there is no null check here, so a null
   * instance throws NullPointerException on the field write.
   */
  public static void injectMapper(
      DialogPresenter instance, Provider<MessageListMapper> mapperProvider) {
    instance.mapper = mapperProvider.get();
  }
}
