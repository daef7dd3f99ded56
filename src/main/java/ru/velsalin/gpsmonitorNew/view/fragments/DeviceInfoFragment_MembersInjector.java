/*
 * Assigns a DeviceInfoPresenter from its Provider to DeviceInfoFragment.presenter under Dagger's
 * MembersInjector contract. Through injectMembers a null fragment causes a NullPointerException
 * before anything is fetched; injectPresenter skips that check and fetches directly.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.DeviceInfoPresenter;

public final class DeviceInfoFragment_MembersInjector implements MembersInjector<DeviceInfoFragment> {
  private final Provider<DeviceInfoPresenter> presenterProvider;

  public DeviceInfoFragment_MembersInjector(Provider<DeviceInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DeviceInfoFragment> create(
      Provider<DeviceInfoPresenter> presenterProvider) {
    return new DeviceInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DeviceInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called on every injection, so the fragment gets a new or a shared presenter
    // according to the provider's binding scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DeviceInfoFragment instance, Provider<DeviceInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
