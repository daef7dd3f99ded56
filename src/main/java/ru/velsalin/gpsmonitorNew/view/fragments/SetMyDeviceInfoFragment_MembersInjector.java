/*
 * Sets SetMyDeviceInfoFragment's presenter field from a Provider of SetMyDeviceInfoPresenter,
 * which is held in a final field. injectMembers throws a NullPointerException on a null fragment
 * before assigning; the static injectPresenter assigns without that check. The field is
 * overwritten on each call with whatever the provider returns, so injecting twice replaces the
 * earlier presenter.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.SetMyDeviceInfoPresenter;

public final class SetMyDeviceInfoFragment_MembersInjector implements MembersInjector<SetMyDeviceInfoFragment> {
  private final Provider<SetMyDeviceInfoPresenter> presenterProvider;

  public SetMyDeviceInfoFragment_MembersInjector(
      Provider<SetMyDeviceInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SetMyDeviceInfoFragment> create(
      Provider<SetMyDeviceInfoPresenter> presenterProvider) {
    return new SetMyDeviceInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SetMyDeviceInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SetMyDeviceInfoFragment instance, Provider<SetMyDeviceInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
