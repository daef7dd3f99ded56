/*
 * Builds GroupListPresenter instances on demand: every get() creates a new presenter through its
 * no-argument constructor, runs the stored members injector on it and returns the filled instance.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupListPresenter_Factory implements Factory<GroupListPresenter> {
  private final MembersInjector<GroupListPresenter> groupListPresenterMembersInjector;

  public GroupListPresenter_Factory(
      MembersInjector<GroupListPresenter> groupListPresenterMembersInjector) {
    this.groupListPresenterMembersInjector = groupListPresenterMembersInjector;
  }

  @Override
  public GroupListPresenter get() {
    return MembersInjectors.injectMembers(
	        groupListPresenterMembersInjector, new GroupListPresenter());
  }

  /**
   * Static shortcut around the constructor; the factory holds only the injector and keeps no
   * presenter state.
   */
  public static Factory<GroupListPresenter> create(
	      MembersInjector<GroupListPresenter> groupListPresenterMembersInjector) {
    return new GroupListPresenter_Factory(groupListPresenterMembersInjector);
  }
}
