/*
 * Supplies PlaceListMapper for injection; sitting in the mapper's package lets it call the
 * package-private constructor.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaceListMapper_Factory implements Factory<PlaceListMapper> {
  private final MembersInjector<PlaceListMapper> placeListMapperMembersInjector;

  public PlaceListMapper_Factory(MembersInjector<PlaceListMapper> placeListMapperMembersInjector) {
    this.placeListMapperMembersInjector = placeListMapperMembersInjector;
  }

  @Override
  public PlaceListMapper get() {
    // Each get() makes a new mapper, lets the stored members injector fill it and returns that
    // same instance, with no caching.
    return MembersInjectors.injectMembers(
        placeListMapperMembersInjector, new PlaceListMapper());
  }

  public static Factory<PlaceListMapper> create(MembersInjector<PlaceListMapper> placeListMapperMembersInjector) {
    return new PlaceListMapper_Factory(placeListMapperMembersInjector);
  }
}
