/*
 * Sets the ten injectable fields of an already constructed WarningListPresenter from providers
 * stored at construction. Nothing is fetched until injectMembers runs, and each provider's get()
 * is then called once per injection. The class follows the SettingGroupPresenter injector above
 * field for field, except that the tenth provider fills messageListMapper, the field getMapper()
 * returns. Because the providers are shared by all injections through one injector, whether
 * presenters share objects such as the CompositeSubscription depends only on each provider's
 * binding.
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

public final class WarningListPresenter_MembersInjector
    implements MembersInjector<WarningListPresenter> {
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
   * Source of the MessageListMapper written into messageListMapper, used both by full injection
   * and by injectMessageListMapper.
   */
  private final Provider<MessageListMapper> messageListMapperProvider;

  /**
   * Keeps each provider without calling it or checking it for null. A missing binding therefore
   * shows up only at injection time.
   */
  public WarningListPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<MessageListMapper> messageListMapperProvider) {
    this.contextProvider = contextProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
    this.compositeSubscriptionProvider = compositeSubscriptionProvider;
    this.deviceMapperProvider = deviceMapperProvider;
    this.groupMapperProvider = groupMapperProvider;
    this.uploadedFileMapperProvider = uploadedFileMapperProvider;
    this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
    this.messageListMapperProvider = messageListMapperProvider;
  }

  /**
   * Static factory taking providers in exactly the constructor's order and wrapping them in a new
   * injector.
   */
  public static MembersInjector<WarningListPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<MessageListMapper> messageListMapperProvider) {
    return new WarningListPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        messageListMapperProvider);
  }

  @Override
  public void injectMembers(WarningListPresenter instance) {
    // A null presenter fails here with an explicit message before any provider's get() runs.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Assignments happen in this fixed order. An exception from any provider leaves the earlier
    // fields set and the later ones unchanged.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
    // Sets the presenter's own mapper field, which getMapper() hands to ListPresenter.
    instance.messageListMapper = messageListMapperProvider.get();
  }

  /**
   * Updates only messageListMapper from the given provider and leaves the other fields alone. With
   * no null check, a null instance causes a NullPointerException from the assignment after get()
   * has run.
   */
  public static void injectMessageListMapper(
      WarningListPresenter instance, Provider<MessageListMapper> messageListMapperProvider) {
    instance.messageListMapper = messageListMapperProvider.get();
  }
}
