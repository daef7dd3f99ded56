/*
 * Fills SettingGroupListFragment's presenter field from a Provider, through injectMembers or the
 * static injectPresenter. Every call asks the provider again, so the provider decides whether
 * instances get the same presenter. injectMembers rejects a null fragment with
 * NullPointerException before writing. injectPresenter has no such check and fails on the
 * assignment itself.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.SettingGroupListPresenter;

public final class SettingGroupListFragment_MembersInjector implements MembersInjector<SettingGroupListFragment> {
  private final Provider<SettingGroupListPresenter> presenterProvider;

  public SettingGroupListFragment_MembersInjector(
      Provider<SettingGroupListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SettingGroupListFragment> create(
      Provider<SettingGroupListPresenter> presenterProvider) {
    return new SettingGroupListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SettingGroupListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(SettingGroupListFragment instance,
      Provider<SettingGroupListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
