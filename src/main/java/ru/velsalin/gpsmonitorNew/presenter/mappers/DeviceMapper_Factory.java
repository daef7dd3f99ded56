/*
 * Dagger factory for DeviceMapper: get creates it with the public no-argument constructor and
 * returns it after the held members injector has processed it; create is the static way to build
 * the factory from an injector.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceMapper_Factory implements Factory<DeviceMapper> {
  private final MembersInjector<DeviceMapper> deviceMapperMembersInjector;

  public DeviceMapper_Factory(MembersInjector<DeviceMapper> deviceMapperMembersInjector) {
    this.deviceMapperMembersInjector = deviceMapperMembersInjector;
  }

  @Override
  public DeviceMapper get() {
    return MembersInjectors.injectMembers(deviceMapperMembersInjector, new DeviceMapper());
  }

  public static Factory<DeviceMapper> create(
      MembersInjector<DeviceMapper> deviceMapperMembersInjector) {
    return new DeviceMapper_Factory(deviceMapperMembersInjector);
  }
}
