/*
 * Dagger factory for SetMyDeviceInfoPresenter. Every get call makes a new presenter through the
 * no-argument constructor and runs the stored members injector on it, so its fields are filled
 * before it is returned. create wraps a given injector in a new factory instance, and the injector
 * itself is never replaced after construction.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SetMyDeviceInfoPresenter_Factory implements Factory<SetMyDeviceInfoPresenter> {
  private final MembersInjector<SetMyDeviceInfoPresenter>
      setMyDeviceInfoPresenterMembersInjector;

  public SetMyDeviceInfoPresenter_Factory(
      MembersInjector<SetMyDeviceInfoPresenter> setMyDeviceInfoPresenterMembersInjector) {
    this.setMyDeviceInfoPresenterMembersInjector = setMyDeviceInfoPresenterMembersInjector;
  }

  @Override
  public SetMyDeviceInfoPresenter get() {
    return MembersInjectors.injectMembers(
        setMyDeviceInfoPresenterMembersInjector, new SetMyDeviceInfoPresenter());
  }

  public static Factory<SetMyDeviceInfoPresenter> create(
      MembersInjector<SetMyDeviceInfoPresenter> setMyDeviceInfoPresenterMembersInjector) {
    return new SetMyDeviceInfoPresenter_Factory(setMyDeviceInfoPresenterMembersInjector);
  }
}
