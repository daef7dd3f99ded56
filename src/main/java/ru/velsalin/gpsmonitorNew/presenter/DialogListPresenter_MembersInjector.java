/*
 * Writes all injectable fields into an existing DialogListPresenter. Ten providers are stored when
 * the injector is built through the constructor or the static create method. injectMembers takes
 * one value from each provider and assigns it to the presenter field of the same name. The factory
 * runs this right after the no-argument constructor. A static helper is also available that
 * replaces only the dialog list mapper. The presenter fields are assigned directly, so they must
 * stay visible to this package.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DialogListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class DialogListPresenter_MembersInjector
    implements MembersInjector<DialogListPresenter> {
  /**
   * One provider per injected field. Each get() returns whatever the binding supplies, which may
   * be a new or a shared object.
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
  private final Provider<DialogListMapper> dialogListMapperProvider;

  public DialogListPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<DialogListMapper> dialogListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.dialogListMapperProvider = dialogListMapperProvider;
  }

  /**
   * Only builds a new injector from the ten providers. Every parameter type differs, so a wrong
   * order shows up as a compile error.
   */
  public static MembersInjector<DialogListPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<DialogListMapper> dialogListMapperProvider) {
    return new DialogListPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        dialogListMapperProvider);
  }

  /**
   * Each injection calls all ten providers once, so every presenter receives its own set of
   * fetched values.
   */
  @Override
  public void injectMembers(DialogListPresenter instance) {
    // Rejects a null target before touching any field.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments run in this fixed order. A provider that throws leaves every later field
    // unassigned.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    instance.dialogListMapper = dialogListMapperProvider.get();
  }

  /**
   * Sets just the dialog list mapper and does not touch the other nine fields.
   */
  public static void injectDialogListMapper(
      DialogListPresenter instance, Provider<DialogListMapper> dialogListMapperProvider) {
    instance.dialogListMapper = dialogListMapperProvider.get();
  }
}
