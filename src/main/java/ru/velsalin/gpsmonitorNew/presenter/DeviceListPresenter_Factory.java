/*
 * Supplies DeviceListPresenter objects on demand. Each get() builds a new presenter with the
 * no-argument constructor, lets the stored members injector fill its injected fields, and returns
 * it.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DeviceListPresenter_Factory implements Factory<DeviceListPresenter> {
  private final MembersInjector<DeviceListPresenter> deviceListPresenterMembersInjector;

  public DeviceListPresenter_Factory(
      MembersInjector<DeviceListPresenter> deviceListPresenterMembersInjector) {
    this.deviceListPresenterMembersInjector = deviceListPresenterMembersInjector;
  }

  @Override
  public DeviceListPresenter get() {
    // Nothing is cached, so every call yields a separate, fully injected presenter. injectMembers
    // runs the injector on that object and returns the same object.
    return MembersInjectors.injectMembers(
        deviceListPresenterMembersInjector, new DeviceListPresenter());
  }

  public static Factory<DeviceListPresenter> create(
      MembersInjector<DeviceListPresenter> deviceListPresenterMembersInjector) {
    return new DeviceListPresenter_Factory(deviceListPresenterMembersInjector);
  }
}
