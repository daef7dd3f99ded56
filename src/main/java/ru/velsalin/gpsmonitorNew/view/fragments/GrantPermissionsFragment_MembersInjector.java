/*
 * Sets the presenter field of a GrantPermissionsFragment from the Provider it holds, calling get()
 * on every injection. injectMembers refuses a null fragment with a NullPointerException. The
 * static injectPresenter does the same assignment for a given fragment and provider without that
 * null check.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.GrantPermissionsPresenter;

public final class GrantPermissionsFragment_MembersInjector
    implements MembersInjector<GrantPermissionsFragment> {
  private final Provider<GrantPermissionsPresenter> presenterProvider;

  public GrantPermissionsFragment_MembersInjector(
      Provider<GrantPermissionsPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GrantPermissionsFragment> create(
      Provider<GrantPermissionsPresenter> presenterProvider) {
    return new GrantPermissionsFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GrantPermissionsFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GrantPermissionsFragment instance, Provider<GrantPermissionsPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
