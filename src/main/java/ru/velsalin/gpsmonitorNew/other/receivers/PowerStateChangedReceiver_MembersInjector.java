/*
 * Fills the locationHelper field of a PowerStateChangedReceiver from a LocationHelper Provider.
 * injectMembers throws NullPointerException for a null receiver before it assigns, whereas the
 * static injectLocationHelper assigns directly. Each call fetches from the provider again, so
 * whether receivers share one helper depends on the provider's binding.
 */
package ru.velsalin.gpsmonitorNew.other.receivers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;

@SuppressWarnings("WeakerAccess")
public final class PowerStateChangedReceiver_MembersInjector implements MembersInjector<PowerStateChangedReceiver> {
  private final Provider<LocationHelper> locationHelperProvider;

  public PowerStateChangedReceiver_MembersInjector(Provider<LocationHelper> locationHelperProvider) {
    this.locationHelperProvider = locationHelperProvider;
  }

  public static MembersInjector<PowerStateChangedReceiver> create(
      Provider<LocationHelper> locationHelperProvider) {
    return new PowerStateChangedReceiver_MembersInjector(locationHelperProvider);
  }

  @Override
  public void injectMembers(PowerStateChangedReceiver instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.locationHelper = locationHelperProvider.get();
  }

  public static void injectLocationHelper(
      PowerStateChangedReceiver instance, Provider<LocationHelper> locationHelperProvider) {
    instance.locationHelper = locationHelperProvider.get();
  }
}
