/*
 * Dagger factory for GeoLocationListMapper that keeps a single members injector and produces a
 * new, injected mapper on every get.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GeoLocationListMapper_Factory implements Factory<GeoLocationListMapper> {
  private final MembersInjector<GeoLocationListMapper> geoLocationListMapperMembersInjector;

  public GeoLocationListMapper_Factory(
      MembersInjector<GeoLocationListMapper> geoLocationListMapperMembersInjector) {
    this.geoLocationListMapperMembersInjector = geoLocationListMapperMembersInjector;
  }

  @Override
  public GeoLocationListMapper get() {
    // The instance is built first with the public constructor, then handed to the injector, and
    // the object it returns is what callers receive.
    return MembersInjectors.injectMembers(
        geoLocationListMapperMembersInjector, new GeoLocationListMapper());
  }

  public static Factory<GeoLocationListMapper> create(
      MembersInjector<GeoLocationListMapper> geoLocationListMapperMembersInjector) {
    return new GeoLocationListMapper_Factory(geoLocationListMapperMembersInjector);
  }
}
