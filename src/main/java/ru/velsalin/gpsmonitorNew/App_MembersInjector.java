package ru.velsalin.gpsmonitorNew;

import android.location.LocationManager;

import dagger.MembersInjector;

import javax.inject.Provider;

@SuppressWarnings("WeakerAccess")
public final class App_MembersInjector implements MembersInjector<App> {

    private final Provider<LocationManager> locationManagerProvider;

    public App_MembersInjector(Provider<LocationManager> locationManagerProvider) {
        this.locationManagerProvider = locationManagerProvider;
    }

    public static MembersInjector<App> create(Provider<LocationManager> locationManagerProvider) {
        return new App_MembersInjector(locationManagerProvider);
    }

    @Override
    public void injectMembers(App instance) {
        // A null instance fails before the provider is asked for anything.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        } else {
            instance.locationManager = this.locationManagerProvider.get();
        }
    }

    @SuppressWarnings("NullableProblems")
    public static void injectLocationManager(App instance, Provider<LocationManager> locationManagerProvider) {
        // Unlike injectMembers, this does not check the instance for null.
        instance.locationManager = locationManagerProvider.get();
    }
}
