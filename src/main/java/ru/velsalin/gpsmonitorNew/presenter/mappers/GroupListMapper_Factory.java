/*
 * Dagger factory for GroupListMapper; being in the same package lets it call the package-private
 * constructor.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupListMapper_Factory implements Factory<GroupListMapper> {
  private final MembersInjector<GroupListMapper> groupListMapperMembersInjector;

  public GroupListMapper_Factory(MembersInjector<GroupListMapper> groupListMapperMembersInjector) {
    this.groupListMapperMembersInjector = groupListMapperMembersInjector;
  }

  @Override
  public GroupListMapper get() {
    // Creates the mapper, runs the stored members injector on it and returns the injected
    // instance.
    return MembersInjectors.injectMembers(groupListMapperMembersInjector, new GroupListMapper());
  }

  public static Factory<GroupListMapper> create(
      MembersInjector<GroupListMapper> groupListMapperMembersInjector) {
    return new GroupListMapper_Factory(groupListMapperMembersInjector);
  }
}
