/*
 * Supplies PushDataMapper instances through a Factory. Each get builds a new mapper and passes it
 * through the stored members injector before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushDataMapper_Factory implements Factory<PushDataMapper> {
  /**
   * Held for the factory's lifetime and applied to every instance that get creates.
   */
  private final MembersInjector<PushDataMapper> pushDataMapperMembersInjector;

  public PushDataMapper_Factory(MembersInjector<PushDataMapper> pushDataMapperMembersInjector) {
    this.pushDataMapperMembersInjector = pushDataMapperMembersInjector;
  }

  @Override
  public PushDataMapper get() {
    // The mapper is constructed first and then member-injected, so the returned object has had its
    // injection applied.
    return MembersInjectors.injectMembers(
        pushDataMapperMembersInjector, new PushDataMapper());
  }

  /**
   * Static entry point that only wraps the given injector in a new factory.
   */
  public static Factory<PushDataMapper> create(
      MembersInjector<PushDataMapper> pushDataMapperMembersInjector) {
    return new PushDataMapper_Factory(pushDataMapperMembersInjector);
  }
}
