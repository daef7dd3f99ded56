/*
 * Creates DeviceInfoPresenter instances for Dagger: each get() builds a new presenter with the
 * no-argument constructor and runs the stored MembersInjector over it before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceInfoPresenter_Factory implements Factory<DeviceInfoPresenter> {
  private final MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector;

  public DeviceInfoPresenter_Factory(
      MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector) {
    this.deviceInfoPresenterMembersInjector = deviceInfoPresenterMembersInjector;
  }

  @Override
  public DeviceInfoPresenter get() {
    // MembersInjectors.injectMembers fills the fields of the new instance and returns that same
    // instance.
    return MembersInjectors.injectMembers(
        deviceInfoPresenterMembersInjector, new DeviceInfoPresenter());
  }

  public static Factory<DeviceInfoPresenter> create(
      MembersInjector<DeviceInfoPresenter> deviceInfoPresenterMembersInjector) {
    return new DeviceInfoPresenter_Factory(deviceInfoPresenterMembersInjector);
  }
}
