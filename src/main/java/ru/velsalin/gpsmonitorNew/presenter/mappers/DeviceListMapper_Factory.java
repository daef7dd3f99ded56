/*
 * Dagger factory for DeviceListMapper; it is in the same package, so it can call the
 * package-private constructor.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceListMapper_Factory implements Factory<DeviceListMapper> {
  private final MembersInjector<DeviceListMapper> deviceListMapperMembersInjector;

  public DeviceListMapper_Factory(MembersInjector<DeviceListMapper> deviceListMapperMembersInjector) {
    this.deviceListMapperMembersInjector = deviceListMapperMembersInjector;
  }

  @Override
  public DeviceListMapper get() {
    // Constructs the mapper with the no-argument constructor, then hands it to the members
    // injector, which returns it injected.
    return MembersInjectors.injectMembers(
        deviceListMapperMembersInjector, new DeviceListMapper());
  }

  public static Factory<DeviceListMapper> create(
      MembersInjector<DeviceListMapper> deviceListMapperMembersInjector) {
    return new DeviceListMapper_Factory(deviceListMapperMembersInjector);
  }
}
