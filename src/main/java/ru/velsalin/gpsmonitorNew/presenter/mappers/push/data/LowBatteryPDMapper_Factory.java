/*
 * Supplies LowBatteryPDMapper to Dagger. Each get() constructs a new mapper, then runs the held
 * members injector over it before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LowBatteryPDMapper_Factory implements Factory<LowBatteryPDMapper> {
  private final MembersInjector<LowBatteryPDMapper> lowBatteryPDMapperMembersInjector;

  public LowBatteryPDMapper_Factory(
      MembersInjector<LowBatteryPDMapper> lowBatteryPDMapperMembersInjector) {
    this.lowBatteryPDMapperMembersInjector = lowBatteryPDMapperMembersInjector;
  }

  /**
   * Nothing is cached, so every call returns a new mapper.
   */
  @Override
  public LowBatteryPDMapper get() {
    return MembersInjectors.injectMembers(
        lowBatteryPDMapperMembersInjector, new LowBatteryPDMapper());
  }

  /**
   * Static helper equivalent to calling the constructor with this injector.
   */
  public static Factory<LowBatteryPDMapper> create(
      MembersInjector<LowBatteryPDMapper> lowBatteryPDMapperMembersInjector) {
    return new LowBatteryPDMapper_Factory(lowBatteryPDMapperMembersInjector);
  }
}
