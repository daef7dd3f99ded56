/*
 * Fills the presenter field of ConnectGroupWithCodeFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment and then takes a value from the provider on each call.
 * The static injectPresenter does the same assignment without the null check, so a null fragment
 * fails there on the field write instead.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter;

public final class ConnectGroupWithCodeFragment_MembersInjector implements MembersInjector<ConnectGroupWithCodeFragment> {
  private final Provider<ConnectGroupWithCodePresenter> presenterProvider;

  public ConnectGroupWithCodeFragment_MembersInjector(
      Provider<ConnectGroupWithCodePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<ConnectGroupWithCodeFragment> create(
      Provider<ConnectGroupWithCodePresenter> presenterProvider) {
    return new ConnectGroupWithCodeFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(ConnectGroupWithCodeFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The field is package-visible, which is what lets this class write it directly.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      ConnectGroupWithCodeFragment instance,
      Provider<ConnectGroupWithCodePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
