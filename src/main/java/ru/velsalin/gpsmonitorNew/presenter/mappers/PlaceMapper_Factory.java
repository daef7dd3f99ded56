/*
 * Provides PlaceMapper instances for injection, creating a new mapper on every get() call.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaceMapper_Factory implements Factory<PlaceMapper> {
  private final MembersInjector<PlaceMapper> placeMapperMembersInjector;

  public PlaceMapper_Factory(MembersInjector<PlaceMapper> placeMapperMembersInjector) {
    this.placeMapperMembersInjector = placeMapperMembersInjector;
  }

  @Override
  public PlaceMapper get() {
    // The members injector runs on the new instance before it is returned, and injectMembers hands
    // back the same object it was given.
    return MembersInjectors.injectMembers(
        placeMapperMembersInjector, new PlaceMapper());
  }

  public static Factory<PlaceMapper> create(MembersInjector<PlaceMapper> placeMapperMembersInjector) {
    return new PlaceMapper_Factory(placeMapperMembersInjector);
  }
}
