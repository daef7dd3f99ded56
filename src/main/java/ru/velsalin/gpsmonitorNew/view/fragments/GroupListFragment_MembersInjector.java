/*
 * Fills GroupListFragment's presenter field from a provider. There are two entry points: the
 * MembersInjector method, which rejects a null fragment, and a static method that assigns without
 * that check.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.GroupListPresenter;

/**
 * Fills GroupListFragment.presenter with a value from the provider.
 */
public final class GroupListFragment_MembersInjector implements MembersInjector<GroupListFragment> {
  /**
   * Each injection asks this provider again. Whether the same presenter comes back depends on how
   * the provider is scoped.
   */
  private final Provider<GroupListPresenter> presenterProvider;

  public GroupListFragment_MembersInjector(Provider<GroupListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupListFragment> create(
      Provider<GroupListPresenter> presenterProvider) {
    return new GroupListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupListFragment instance) {
    // Injecting into null fails at once, with a message instead of a bare field access.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GroupListFragment instance, Provider<GroupListPresenter> presenterProvider) {
    // There is no null check in this form, so a null instance fails with a NullPointerException
    // when the field is assigned.
    instance.presenter = presenterProvider.get();
  }
}
