/*
 * Dagger factory for CapMapper: get builds an instance with the no-argument constructor, passes it
 * to the held members injector and returns the injected object; create wraps an injector in a new
 * factory.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CapMapper_Factory implements Factory<CapMapper> {
  private final MembersInjector<CapMapper> capMapperMembersInjector;

  public CapMapper_Factory(MembersInjector<CapMapper> capMapperMembersInjector) {
    this.capMapperMembersInjector = capMapperMembersInjector;
  }

  @Override
  public CapMapper get() {
    return MembersInjectors.injectMembers(capMapperMembersInjector, new CapMapper());
  }

  public static Factory<CapMapper> create(MembersInjector<CapMapper> capMapperMembersInjector) {
    return new CapMapper_Factory(capMapperMembersInjector);
  }
}
