/*
 * Supplies SendGpsPDMapper instances through a Factory. Each get builds a new mapper and runs it
 * through the members injector supplied at construction.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SendGpsPDMapper_Factory implements Factory<SendGpsPDMapper> {
  /**
   * Shared by all instances this factory produces.
   */
  private final MembersInjector<SendGpsPDMapper> sendGpsPDMapperMembersInjector;

  public SendGpsPDMapper_Factory(MembersInjector<SendGpsPDMapper> sendGpsPDMapperMembersInjector) {
    this.sendGpsPDMapperMembersInjector = sendGpsPDMapperMembersInjector;
  }

  @Override
  public SendGpsPDMapper get() {
    // A new mapper is made on each call, so callers never receive the same instance twice.
    return MembersInjectors.injectMembers(
        sendGpsPDMapperMembersInjector, new SendGpsPDMapper());
  }

  /**
   * Only wraps the injector in a new factory.
   */
  public static Factory<SendGpsPDMapper> create(
      MembersInjector<SendGpsPDMapper> sendGpsPDMapperMembersInjector) {
    return new SendGpsPDMapper_Factory(sendGpsPDMapperMembersInjector);
  }
}
