/*
 * Sets SettingGroupFragment's presenter field from a Provider, either through injectMembers or
 * through the static injectPresenter. Each call takes a fresh presenterProvider.get() result, so
 * whether fragments share one presenter depends on that provider. Only injectMembers checks for a
 * null instance and throws NullPointerException. The static method instead fails at the field
 * write.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter;

public final class SettingGroupFragment_MembersInjector implements MembersInjector<SettingGroupFragment> {
  private final Provider<SettingGroupPresenter> presenterProvider;

  public SettingGroupFragment_MembersInjector(Provider<SettingGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingGroupFragment> create(Provider<SettingGroupPresenter> presenterProvider) {
    return new SettingGroupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingGroupFragment instance, Provider<SettingGroupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
