/*
 * Sets the presenter field of a GroupInfoFragment from the Provider it holds, with a fresh get()
 * on each injection. injectMembers refuses a null fragment with a NullPointerException, while the
 * static injectPresenter does the same assignment without that check.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.GroupInfoPresenter;

public final class GroupInfoFragment_MembersInjector implements MembersInjector<GroupInfoFragment> {
  private final Provider<GroupInfoPresenter> presenterProvider;

  public GroupInfoFragment_MembersInjector(Provider<GroupInfoPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<GroupInfoFragment> create(
      Provider<GroupInfoPresenter> presenterProvider) {
    return new GroupInfoFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(GroupInfoFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      GroupInfoFragment instance, Provider<GroupInfoPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
