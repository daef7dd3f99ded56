/*
 * Assigns WarningListFragment's presenter from a Provider, through injectMembers or the static
 * injectPresenter. Each injection calls presenterProvider.get() once, so presenter sharing follows
 * the provider's behaviour. injectMembers throws NullPointerException for a null fragment up
 * front. injectPresenter does no check and fails on the field write instead.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.WarningListPresenter;

public final class WarningListFragment_MembersInjector implements MembersInjector<WarningListFragment> {
  private final Provider<WarningListPresenter> presenterProvider;

  public WarningListFragment_MembersInjector(Provider<WarningListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<WarningListFragment> create(
      Provider<WarningListPresenter> presenterProvider) {
    return new WarningListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(WarningListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(WarningListFragment instance,
      Provider<WarningListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
