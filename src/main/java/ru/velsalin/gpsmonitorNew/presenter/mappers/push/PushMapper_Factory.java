/*
 * Supplies PushMapper instances to Dagger. Each get() builds a fresh mapper with the no-argument
 * constructor, then runs the stored members injector over it before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushMapper_Factory implements Factory<PushMapper> {
  private final MembersInjector<PushMapper> pushMapperMembersInjector;

  public PushMapper_Factory(MembersInjector<PushMapper> pushMapperMembersInjector) {
    this.pushMapperMembersInjector = pushMapperMembersInjector;
  }

  @Override
  public PushMapper get() {
    return MembersInjectors.injectMembers(pushMapperMembersInjector, new PushMapper());
  }

  /**
   * Static entry point equivalent to the constructor; nothing is cached, so each get() still
   * returns a distinct instance.
   */
  public static Factory<PushMapper> create(MembersInjector<PushMapper> pushMapperMembersInjector) {
    return new PushMapper_Factory(pushMapperMembersInjector);
  }
}
