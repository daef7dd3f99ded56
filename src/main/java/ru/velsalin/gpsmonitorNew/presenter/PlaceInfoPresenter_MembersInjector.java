/*
 * Fills a PlaceInfoPresenter's injectable fields through Dagger's MembersInjector contract,
 * holding one javax.inject Provider per field, ten in all. The providers are stored by the
 * constructor or by the create factory, and each injectMembers call pulls a value from every
 * provider and writes it into the matching field. injectPlaceMapper sets only placeMapper from a
 * provider given per call.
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
import ru.velsalin.gpsmonitorNew.presenter.mappers.PlaceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

public final class PlaceInfoPresenter_MembersInjector implements MembersInjector<PlaceInfoPresenter> {
    private final Provider<Context> contextProvider;
    private final Provider<LocationHelper> locationHelperProvider;
    private final Provider<IModel> modelProvider;
    private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;
    private final Provider<CompositeSubscription> compositeSubscriptionProvider;
    private final Provider<DeviceMapper> deviceMapperProvider;
    private final Provider<GroupMapper> groupMapperProvider;
    private final Provider<UploadedFileMapper> uploadedFileMapperProvider;
    private final Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider;
    private final Provider<PlaceMapper> placeMapperProvider;

    /**
     * Providers are only stored here; no value is fetched until injectMembers runs, so each
     * injection gets whatever the providers give at that time.
     */
    public PlaceInfoPresenter_MembersInjector(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<DeviceMapper> deviceMapperProvider, Provider<GroupMapper> groupMapperProvider, Provider<UploadedFileMapper> uploadedFileMapperProvider, Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider, Provider<PlaceMapper> placeMapperProvider) {
        this.contextProvider = contextProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.modelProvider = modelProvider;
        this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.deviceMapperProvider = deviceMapperProvider;
        this.groupMapperProvider = groupMapperProvider;
        this.uploadedFileMapperProvider = uploadedFileMapperProvider;
        this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
        this.placeMapperProvider = placeMapperProvider;
    }

    /**
     * Takes the arguments in the same order as the constructor; each provider has a distinct type
     * parameter, so a swapped argument fails to compile.
     */
    public static MembersInjector<PlaceInfoPresenter> create(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<DeviceMapper> deviceMapperProvider, Provider<GroupMapper> groupMapperProvider, Provider<UploadedFileMapper> uploadedFileMapperProvider, Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider, Provider<PlaceMapper> placeMapperProvider) {
        return new PlaceInfoPresenter_MembersInjector(contextProvider, locationHelperProvider, modelProvider, firebaseInstanceIdProvider, compositeSubscriptionProvider, deviceMapperProvider, groupMapperProvider, uploadedFileMapperProvider, trackingPlaceListMapperProvider, placeMapperProvider);
    }

    @Override
    public void injectMembers(PlaceInfoPresenter instance) {
        // A null instance is rejected before any provider is called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        // Fields are assigned in the order listed; a provider that throws leaves the earlier
        // fields set and the later ones untouched.
        instance.context = contextProvider.get();
        instance.locationHelper = locationHelperProvider.get();
        instance.model = modelProvider.get();
        instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
        instance.compositeSubscription = compositeSubscriptionProvider.get();
        instance.deviceMapper = deviceMapperProvider.get();
        instance.groupMapper = groupMapperProvider.get();
        instance.uploadedFileMapper = uploadedFileMapperProvider.get();
        instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
        instance.placeMapper = placeMapperProvider.get();
    }

    /**
     * Sets placeMapper alone, calling the provider once per call and leaving every other field as
     * it was.
     */
    public static void injectPlaceMapper(PlaceInfoPresenter instance, Provider<PlaceMapper> placeMapperProvider) {
        instance.placeMapper = placeMapperProvider.get();
    }
}
