package ru.velsalin.gpsmonitorNew.di;

import android.app.Application;
import android.content.Context;
import android.location.LocationManager;

import dagger.Module;
import dagger.Provides;

import javax.inject.Singleton;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;

/**
 * Application-wide bindings: the application Context, the system LocationManager and the
 * LocationHelper built on it.
 */
@Module
public class AppModule {

    private final Application application;

    public AppModule(Application application) {
        this.application = application;
    }

    @Provides
    @Singleton
    public Context providesApplicationContext() {
        return application;
    }

    @Provides
    @Singleton
    public LocationManager providesLocationManager(Context context) {
        return (LocationManager) context.getSystemService(Context.LOCATION_SERVICE);
    }

    @Provides
    @Singleton
    public LocationHelper providesLocationHelper(LocationManager locationManager) {
        return new LocationHelper(locationManager);
    }
}
