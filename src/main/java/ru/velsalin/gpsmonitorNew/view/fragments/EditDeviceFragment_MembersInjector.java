/*
 * Fills EditDeviceFragment's presenter field from a Provider for Dagger. injectMembers rejects a
 * null fragment before assigning, while the static injectPresenter assigns without that check.
 * Each call asks the provider again, so whether fragments share one presenter depends on the
 * provider's scope.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.EditDevicePresenter;

public final class EditDeviceFragment_MembersInjector implements MembersInjector<EditDeviceFragment> {
  private final Provider<EditDevicePresenter> presenterProvider;

  public EditDeviceFragment_MembersInjector(Provider<EditDevicePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditDeviceFragment> create(
      Provider<EditDevicePresenter> presenterProvider) {
    return new EditDeviceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditDeviceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EditDeviceFragment instance, Provider<EditDevicePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
