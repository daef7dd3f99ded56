/*
 * Fills the injectable fields of a QRScannerPresenter from ten providers. The constructor, or
 * create, stores the providers. injectMembers rejects a null target, then calls each provider once
 * and writes the result into the matching field. Nine providers match those of the
 * PlaceListPresenter injector; the tenth supplies capMapper instead of placeListMapper.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

/**
 * Holds providers rather than values, so every injectMembers call asks each one anew.
 */
public final class QRScannerPresenter_MembersInjector
    implements MembersInjector<QRScannerPresenter> {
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
   * The one provider specific to this presenter. QRScannerPresenter declares no fields of its own,
   * so the capMapper it fills comes from the CapPresenter side of the hierarchy.
   */
  private final Provider<CapMapper> capMapperProvider;

  /**
   * Stores each provider as given; none is called until injection.
   */
  public QRScannerPresenter_MembersInjector(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<CapMapper> capMapperProvider) {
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
  }

  /**
   * Static form of the constructor. The ten parameters all have distinct types, so misordered
   * arguments do not compile.
   */
  public static MembersInjector<QRScannerPresenter> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider,
      Provider<CapMapper> capMapperProvider) {
    return new QRScannerPresenter_MembersInjector(
        contextProvider,
        locationHelperProvider,
        modelProvider,
        firebaseInstanceIdProvider,
        compositeSubscriptionProvider,
        deviceMapperProvider,
        groupMapperProvider,
        uploadedFileMapperProvider,
        trackingPlaceListMapperProvider,
        capMapperProvider);
  }

  /**
   * Assigns the fields in declaration order. If a provider throws, the fields after it stay unset
   * and the instance is only partly injected.
   */
  @Override
  public void injectMembers(QRScannerPresenter instance) {
    // Fails with a clear message before touching any provider.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // All of these fields are inherited, so each must be visible from this package.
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
  }
}
