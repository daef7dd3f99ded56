/*
 * Supplies LocationHelper by asking the LocationManager provider for a manager and passing it to
 * AppModule.providesLocationHelper. Nothing is cached here, so each get() goes through the module
 * again.
 */
package ru.velsalin.gpsmonitorNew.di;

import android.location.LocationManager;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;

public final class AppModule_ProvidesLocationHelperFactory
    implements Factory<LocationHelper> {
  private final AppModule module;

  private final Provider<LocationManager> locationManagerProvider;

  public AppModule_ProvidesLocationHelperFactory(
      AppModule module, Provider<LocationManager> locationManagerProvider) {
    this.module = module;
    this.locationManagerProvider = locationManagerProvider;
  }

  @Override
  public LocationHelper get() {
    // The module method is not marked @Nullable, so a null result fails at once with a
    // NullPointerException carrying the message below.
    return
        Preconditions.checkNotNull(
            module.providesLocationHelper(locationManagerProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocationHelper> create(
      AppModule module, Provider<LocationManager> locationManagerProvider) {
    return new AppModule_ProvidesLocationHelperFactory(module, locationManagerProvider);
  }
}
