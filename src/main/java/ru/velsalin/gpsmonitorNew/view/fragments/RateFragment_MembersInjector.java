/*
 * Fills RateFragment's presenter field with the value from a Provider of RatePresenter.
 * injectMembers refuses a null fragment with a NullPointerException before assigning. The static
 * injectPresenter assigns directly without that check. Each call asks the provider for a value
 * again.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.RatePresenter;

public final class RateFragment_MembersInjector implements MembersInjector<RateFragment> {
  private final Provider<RatePresenter> presenterProvider;

  public RateFragment_MembersInjector(Provider<RatePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<RateFragment> create(Provider<RatePresenter> presenterProvider) {
    return new RateFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(RateFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      RateFragment instance, Provider<RatePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
