/*
 * Supplies SOSPDMapper instances through a Factory. Each get creates a new mapper, applies the
 * stored members injector to it and returns it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SOSPDMapper_Factory implements Factory<SOSPDMapper> {
  /**
   * The injector given at creation time, reused for every instance.
   */
  private final MembersInjector<SOSPDMapper> sOSPDMapperMembersInjector;

  public SOSPDMapper_Factory(MembersInjector<SOSPDMapper> sOSPDMapperMembersInjector) {
    this.sOSPDMapperMembersInjector = sOSPDMapperMembersInjector;
  }

  @Override
  public SOSPDMapper get() {
    // Construction comes first and member injection second.
    return MembersInjectors.injectMembers(
        sOSPDMapperMembersInjector, new SOSPDMapper());
  }

  /**
   * Only wraps the injector in a new factory.
   */
  public static Factory<SOSPDMapper> create(
      MembersInjector<SOSPDMapper> sOSPDMapperMembersInjector) {
    return new SOSPDMapper_Factory(sOSPDMapperMembersInjector);
  }
}
