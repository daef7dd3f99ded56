/*
 * Provides GroupServicePDMapper to Dagger. Every get() creates a fresh mapper and applies the
 * stored members injector to it before handing it out.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GroupServicePDMapper_Factory implements Factory<GroupServicePDMapper> {
  private final MembersInjector<GroupServicePDMapper> groupServicePDMapperMembersInjector;

  public GroupServicePDMapper_Factory(
      MembersInjector<GroupServicePDMapper> groupServicePDMapperMembersInjector) {
    this.groupServicePDMapperMembersInjector = groupServicePDMapperMembersInjector;
  }

  /**
   * Returns a distinct instance per call; sharing, if needed, has to happen outside this factory.
   */
  @Override
  public GroupServicePDMapper get() {
    return MembersInjectors.injectMembers(
        groupServicePDMapperMembersInjector, new GroupServicePDMapper());
  }

  /**
   * Static shortcut producing a new factory around the given injector.
   */
  public static Factory<GroupServicePDMapper> create(
      MembersInjector<GroupServicePDMapper> groupServicePDMapperMembersInjector) {
    return new GroupServicePDMapper_Factory(groupServicePDMapperMembersInjector);
  }
}
