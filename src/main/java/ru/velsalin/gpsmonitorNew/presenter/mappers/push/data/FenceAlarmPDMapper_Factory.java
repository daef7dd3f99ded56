/*
 * Provides FenceAlarmPDMapper to Dagger. Each get() constructs a new mapper and runs the held
 * members injector over it before returning.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class FenceAlarmPDMapper_Factory implements Factory<FenceAlarmPDMapper> {
  private final MembersInjector<FenceAlarmPDMapper> fenceAlarmPDMapperMembersInjector;

  public FenceAlarmPDMapper_Factory(
      MembersInjector<FenceAlarmPDMapper> fenceAlarmPDMapperMembersInjector) {
    this.fenceAlarmPDMapperMembersInjector = fenceAlarmPDMapperMembersInjector;
  }

  /**
   * No caching, so each call yields a separate mapper instance.
   */
  @Override
  public FenceAlarmPDMapper get() {
    return MembersInjectors.injectMembers(
        fenceAlarmPDMapperMembersInjector, new FenceAlarmPDMapper());
  }

  /**
   * Static factory method equivalent to the constructor for the given injector.
   */
  public static Factory<FenceAlarmPDMapper> create(
      MembersInjector<FenceAlarmPDMapper> fenceAlarmPDMapperMembersInjector) {
    return new FenceAlarmPDMapper_Factory(fenceAlarmPDMapperMembersInjector);
  }
}
