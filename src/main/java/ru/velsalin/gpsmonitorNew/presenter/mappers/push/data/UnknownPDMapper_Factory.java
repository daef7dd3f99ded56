/*
 * Supplies UnknownPDMapper instances through a Factory. Each get creates a new mapper, applies the
 * stored members injector to it and returns it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class UnknownPDMapper_Factory implements Factory<UnknownPDMapper> {
  /**
   * Held for the factory's lifetime and applied to each new instance.
   */
  private final MembersInjector<UnknownPDMapper> unknownPDMapperMembersInjector;

  public UnknownPDMapper_Factory(MembersInjector<UnknownPDMapper> unknownPDMapperMembersInjector) {
    this.unknownPDMapperMembersInjector = unknownPDMapperMembersInjector;
  }

  @Override
  public UnknownPDMapper get() {
    // Injection runs on the newly constructed mapper before it reaches the caller.
    return MembersInjectors.injectMembers(
        unknownPDMapperMembersInjector, new UnknownPDMapper());
  }

  /**
   * Only wraps the injector in a new factory.
   */
  public static Factory<UnknownPDMapper> create(
      MembersInjector<UnknownPDMapper> unknownPDMapperMembersInjector) {
    return new UnknownPDMapper_Factory(unknownPDMapperMembersInjector);
  }
}
