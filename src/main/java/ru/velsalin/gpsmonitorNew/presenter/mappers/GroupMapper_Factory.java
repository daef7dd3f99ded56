/*
 * Dagger factory for GroupMapper: get makes a new instance with the public constructor, passes it
 * through the held members injector and returns the result; create builds a factory around an
 * injector.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupMapper_Factory implements Factory<GroupMapper> {
  private final MembersInjector<GroupMapper> groupMapperMembersInjector;

  public GroupMapper_Factory(MembersInjector<GroupMapper> groupMapperMembersInjector) {
    this.groupMapperMembersInjector = groupMapperMembersInjector;
  }

  @Override
  public GroupMapper get() {
    return MembersInjectors.injectMembers(groupMapperMembersInjector, new GroupMapper());
  }

  public static Factory<GroupMapper> create(
      MembersInjector<GroupMapper> groupMapperMembersInjector) {
    return new GroupMapper_Factory(groupMapperMembersInjector);
  }
}
