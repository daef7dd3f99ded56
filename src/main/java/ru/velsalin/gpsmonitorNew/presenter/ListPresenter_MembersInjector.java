/*
 * Fills the injectable fields of a ListPresenter from Dagger Providers, and works for any choice
 * of the presenter's three type parameters. A caller builds the injector once, through create or
 * the constructor, and then calls injectMembers on each presenter. Every call asks each Provider
 * for a value again, so whether two presenters share an object depends on how that Provider is
 * bound.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import java.io.Serializable;
import java.util.ArrayList;
import java.util.List;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.functions.Func1;
import rx.subscriptions.CompositeSubscription;

/**
 * The type parameters follow ListPresenter's own. ModelT must be Serializable and MapperT must
 * turn a List of DtoT into an ArrayList of ModelT, so one injector serves every concrete list
 * presenter without knowing its element types.
 */
public final class ListPresenter_MembersInjector<ModelT extends Serializable, DtoT, MapperT extends Func1<List<DtoT>, ArrayList<ModelT>>> implements MembersInjector<ListPresenter<ModelT, DtoT, MapperT>> {
  /**
   * There is one Provider per injected field of ListPresenter. All nine are fixed at construction
   * and read only in injectMembers.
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

  public ListPresenter_MembersInjector(Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider, Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider, Provider<GroupMapper> groupMapperProvider,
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
   * Static factory taking the same arguments as the constructor. Its own type parameters let the
   * calling context infer ModelT, DtoT and MapperT, so the caller does not have to spell them out.
   */
  public static <ModelT extends Serializable, DtoT, MapperT extends Func1<List<DtoT>, ArrayList<ModelT>>> MembersInjector<ListPresenter<ModelT, DtoT, MapperT>> create(
      Provider<Context> contextProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider,
      Provider<CompositeSubscription> compositeSubscriptionProvider,
      Provider<DeviceMapper> deviceMapperProvider,
      Provider<GroupMapper> groupMapperProvider,
      Provider<UploadedFileMapper> uploadedFileMapperProvider,
      Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider) {
    return new ListPresenter_MembersInjector<ModelT, DtoT, MapperT>(contextProvider, locationHelperProvider, modelProvider, firebaseInstanceIdProvider, compositeSubscriptionProvider, deviceMapperProvider, groupMapperProvider, uploadedFileMapperProvider, trackingPlaceListMapperProvider);
  }

  @Override
  public void injectMembers(ListPresenter<ModelT, DtoT, MapperT> instance) {
    // A null instance fails with a NullPointerException before any Provider is called.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are assigned in declaration order. If one Provider throws, the fields before it stay
    // set and the fields after it keep their earlier values.
    instance.context = contextProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.compositeSubscription = compositeSubscriptionProvider.get();
    instance.deviceMapper = deviceMapperProvider.get();
    instance.groupMapper = groupMapperProvider.get();
    instance.uploadedFileMapper = uploadedFileMapperProvider.get();
    instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
  }
}
