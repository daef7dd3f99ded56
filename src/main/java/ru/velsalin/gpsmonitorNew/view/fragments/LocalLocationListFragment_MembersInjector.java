/*
 * Fills the presenter field of LocalLocationListFragment from a Provider of
 * LocalLocationListPresenter. The constructor and create only store the provider; injectMembers
 * throws NullPointerException with its own message for a null instance and otherwise assigns
 * presenterProvider.get(). The static injectPresenter performs the same assignment for a
 * caller-supplied provider, with no explicit null check.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter;

public final class LocalLocationListFragment_MembersInjector implements MembersInjector<LocalLocationListFragment> {
  private final Provider<LocalLocationListPresenter> presenterProvider;

  public LocalLocationListFragment_MembersInjector(
      Provider<LocalLocationListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalLocationListFragment> create(
      Provider<LocalLocationListPresenter> presenterProvider) {
    return new LocalLocationListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalLocationListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LocalLocationListFragment instance,
      Provider<LocalLocationListPresenter> presenterProvider) {
    // A null instance here fails on the field access itself rather than with the message used in
    // injectMembers.
    instance.presenter = presenterProvider.get();
  }
}
