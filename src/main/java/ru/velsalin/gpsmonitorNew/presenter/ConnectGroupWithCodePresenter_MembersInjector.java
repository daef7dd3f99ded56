/*
 * Injects a ConnectGroupWithCodePresenter's dependency fields from ten Providers held by this
 * Dagger MembersInjector. The providers come in through the constructor or create and stay
 * unresolved until injectMembers, which calls get() on each one again every time it runs. Context,
 * location helper, model, Firebase instance id, subscription holder and four mappers are filled
 * the same way as in CapPresenter's injector, with deviceListMapper in place of capMapper.
 * injectDeviceListMapper fills that single field on its own.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.DeviceMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.GroupMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.TrackingPlaceListMapper;
import ru.velsalin.gpsmonitorNew.presenter.mappers.UploadedFileMapper;

import rx.subscriptions.CompositeSubscription;

/**
 * Only this injector's injectMembers or injectDeviceListMapper assigns deviceListMapper; the
 * presenter's two-argument constructor reaches it through the app component instead.
 */
public final class ConnectGroupWithCodePresenter_MembersInjector implements MembersInjector<ConnectGroupWithCodePresenter> {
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
     * The list mapper used by loadDevices and loadMoreDevices to turn server pages into Device
     * lists.
     */
    private final Provider<DeviceListMapper> deviceListMapperProvider;

    /**
     * Stores all ten provider references unchanged; a null provider is only noticed when
     * injectMembers calls it.
     */
    public ConnectGroupWithCodePresenter_MembersInjector(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<DeviceMapper> deviceMapperProvider, Provider<GroupMapper> groupMapperProvider, Provider<UploadedFileMapper> uploadedFileMapperProvider, Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider, Provider<DeviceListMapper> deviceListMapperProvider) {
        this.contextProvider = contextProvider;
        this.locationHelperProvider = locationHelperProvider;
        this.modelProvider = modelProvider;
        this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
        this.compositeSubscriptionProvider = compositeSubscriptionProvider;
        this.deviceMapperProvider = deviceMapperProvider;
        this.groupMapperProvider = groupMapperProvider;
        this.uploadedFileMapperProvider = uploadedFileMapperProvider;
        this.trackingPlaceListMapperProvider = trackingPlaceListMapperProvider;
        this.deviceListMapperProvider = deviceListMapperProvider;
    }

    /**
     * Static factory returning the injector under the MembersInjector interface type.
     */
    public static MembersInjector<ConnectGroupWithCodePresenter> create(Provider<Context> contextProvider, Provider<LocationHelper> locationHelperProvider, Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider, Provider<CompositeSubscription> compositeSubscriptionProvider, Provider<DeviceMapper> deviceMapperProvider, Provider<GroupMapper> groupMapperProvider, Provider<UploadedFileMapper> uploadedFileMapperProvider, Provider<TrackingPlaceListMapper> trackingPlaceListMapperProvider, Provider<DeviceListMapper> deviceListMapperProvider) {
        return new ConnectGroupWithCodePresenter_MembersInjector(contextProvider, locationHelperProvider, modelProvider, firebaseInstanceIdProvider, compositeSubscriptionProvider, deviceMapperProvider, groupMapperProvider, uploadedFileMapperProvider, trackingPlaceListMapperProvider, deviceListMapperProvider);
    }

    @Override
    public void injectMembers(ConnectGroupWithCodePresenter instance) {
        // Rejects a null presenter with a NullPointerException before any provider is called, so
        // no dependency is built for it.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            // Assignments run in field order, one get() each; a provider that throws leaves the
            // fields before it set and the later ones untouched.
            instance.context = contextProvider.get();
            instance.locationHelper = locationHelperProvider.get();
            instance.model = modelProvider.get();
            instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
            instance.compositeSubscription = compositeSubscriptionProvider.get();
            instance.deviceMapper = deviceMapperProvider.get();
            instance.groupMapper = groupMapperProvider.get();
            instance.uploadedFileMapper = uploadedFileMapperProvider.get();
            instance.trackingPlaceListMapper = trackingPlaceListMapperProvider.get();
            // The last field filled; its provider is the only one not shared with CapPresenter's
            // injector.
            instance.deviceListMapper = deviceListMapperProvider.get();
        }
    }

    /**
     * Fills only deviceListMapper, with no null check on instance, so a null target fails on the
     * field write itself.
     */
    public static void injectDeviceListMapper(ConnectGroupWithCodePresenter instance, Provider<DeviceListMapper> deviceListMapperProvider) {
        instance.deviceListMapper = deviceListMapperProvider.get();
    }
}
