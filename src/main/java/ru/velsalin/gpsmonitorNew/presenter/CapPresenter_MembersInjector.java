/*
 * Injects a CapPresenter's dependency fields from ten javax.inject Providers held by this Dagger
 * MembersInjector. The providers are captured once, through the constructor or the static create
 * method, and are only resolved when injectMembers runs. Each injectMembers call asks every
 * provider for a value again, so a provider may hand back a fresh or a shared object depending on
 * how its binding is scoped. injectCapMapper sets just the capMapper field, apart from the full
 * injection.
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

public final class CapPresenter_MembersInjector implements MembersInjector<CapPresenter> {
    /**
     * Providers are stored unresolved, so nothing is built until injectMembers calls get() on
     * them.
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
    private final Provider<CapMapper> capMapperProvider;

    /**
     * Keeps each provider reference exactly as passed, without checking for null.
     */
    public CapPresenter_MembersInjector(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<DeviceMapper> deviceMapperProvider, Provider<GroupMapper> groupMapperProvider, Provider<UploadedFileMapper> uploadedFileMapperProvider, Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider, Provider<CapMapper> capMapperProvider) {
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
     * Static factory that returns the injector as the MembersInjector interface, so callers depend
     * only on that type.
     */
    public static MembersInjector<CapPresenter> create(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<DeviceMapper> deviceMapperProvider, Provider<GroupMapper> groupMapperProvider, Provider<UploadedFileMapper> uploadedFileMapperProvider, Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider, Provider<CapMapper> capMapperProvider) {
        return new CapPresenter_MembersInjector(contextProvider, locationHelperProvider, modelProvider, firebaseInstanceIdProvider, compositeSubscriptionProvider, deviceMapperProvider, groupMapperProvider, uploadedFileMapperProvider, trackingPlaceListMapperProvider, capMapperProvider);
    }

    @Override
    public void injectMembers(CapPresenter instance) {
        // A null target fails here with a NullPointerException before any provider is asked for a
        // value.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Fields are filled one provider at a time in this order; if a get() throws partway,
            // the fields above it stay set and the rest keep their old values.
            instance.context = contextProvider.get();
            instance.locationHelper = locationHelperProvider.get();
            instance.model = modelProvider.get();
            instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
            instance.compositeSubscription = compositeSubscriptionProvider.get();
            instance.deviceMapper = deviceMapperProvider.get();
            instance.groupMapper = groupMapperProvider.get();
            instance.uploadedFileMapper = uploadedFileMapperProvider.get();
            instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
            // capMapper is the one field here that ConnectGroupWithCodePresenter's injector does
            // not fill; the nine above it are the same set.
            instance.capMapper = capMapperProvider.get();
        }
    }

    /**
     * Sets only capMapper, with no null check on instance, so a null target fails on the field
     * write instead of with the message used in injectMembers.
     */
    public static void injectCapMapper(CapPresenter instance, Provider<CapMapper> capMapperProvider) {
        instance.capMapper = capMapperProvider.get();
    }
}
