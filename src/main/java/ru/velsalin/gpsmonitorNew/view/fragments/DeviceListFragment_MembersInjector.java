/*
 * Puts a DeviceListPresenter obtained from a Provider into the presenter field of a
 * DeviceListFragment, per Dagger's MembersInjector interface. The instance method guards against a
 * null fragment with a NullPointerException; the static injectPresenter makes the same assignment
 * without the guard.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter;

public final class DeviceListFragment_MembersInjector implements MembersInjector<DeviceListFragment> {
  private final Provider<DeviceListPresenter> presenterProvider;

  public DeviceListFragment_MembersInjector(Provider<DeviceListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceListFragment> create(
      Provider<DeviceListPresenter> presenterProvider) {
    return new DeviceListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // The provider is queried on each call rather than once in the constructor.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DeviceListFragment instance, Provider<DeviceListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
