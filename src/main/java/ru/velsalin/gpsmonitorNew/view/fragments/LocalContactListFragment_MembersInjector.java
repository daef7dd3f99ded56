/*
 * Fills the presenter field of LocalContactListFragment from a Provider. The constructor and
 * create keep the provider; injectMembers rejects a null instance, then assigns
 * presenterProvider.get(). The static injectPresenter does the same assignment without that check.
 * Whether each get returns a new or a shared presenter depends on the provider's binding.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter;

public final class LocalContactListFragment_MembersInjector implements MembersInjector<LocalContactListFragment> {
  private final Provider<LocalContactListPresenter> presenterProvider;

  public LocalContactListFragment_MembersInjector(Provider<LocalContactListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<LocalContactListFragment> create(
      Provider<LocalContactListPresenter> presenterProvider) {
    return new LocalContactListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(LocalContactListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment, so presenter must stay non-private and visible within this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      LocalContactListFragment instance, Provider<LocalContactListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
