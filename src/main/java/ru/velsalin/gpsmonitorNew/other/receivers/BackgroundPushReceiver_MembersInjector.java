/*
 * Supplies a BackgroundPushReceiver with its LocationHelper by writing the package-visible
 * locationHelper field from a Provider. create and the constructor only store the provider.
 * injectMembers throws NullPointerException for a null receiver and then assigns the field, while
 * the static injectLocationHelper assigns it with no null check. Each call asks the provider
 * again, so whether receivers share one helper depends on how the provider is bound.
 */
package ru.velsalin.gpsmonitorNew.other.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;

public final class BackgroundPushReceiver_MembersInjector implements MembersInjector<BackgroundPushReceiver> {
  private final Provider<LocationHelper> locationHelperProvider;

  public BackgroundPushReceiver_MembersInjector(Provider<LocationHelper> locationHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<BackgroundPushReceiver> create(
      Provider<LocationHelper> locationHelperProvider) {
    return new BackgroundPushReceiver_MembersInjector(locationHelperProvider);
  }

  @Override
  public void injectMembers(BackgroundPushReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationHelper = locationHelperProvider.get();
  }

  public static void injectLocationHelper(
      BackgroundPushReceiver instance, Provider<LocationHelper> locationHelperProvider) {
    instance.locationHelper = locationHelperProvider.get();
  }
}
