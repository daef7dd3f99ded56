/*
 * Provides TrackingPlaceListMapper instances for dependency injection. Each get() creates a new
 * mapper, passes it through the members injector held since construction and hands back the
 * injected object; nothing is cached between calls.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrackingPlaceListMapper_Factory implements Factory<TrackingPlaceListMapper> {
  private final MembersInjector<TrackingPlaceListMapper> trackingPlaceListMapperMembersInjector;

  public TrackingPlaceListMapper_Factory(MembersInjector<TrackingPlaceListMapper> trackingPlaceListMapperMembersInjector) {  
    this.trackingPlaceListMapperMembersInjector = trackingPlaceListMapperMembersInjector;
  }

  @Override
  public TrackingPlaceListMapper get() {  
    return MembersInjectors.injectMembers(trackingPlaceListMapperMembersInjector, new TrackingPlaceListMapper());
  }

  /**
   * Static factory method that is equivalent to the constructor and returns the instance typed as
   * Factory.
   */
  public static Factory<TrackingPlaceListMapper> create(MembersInjector<TrackingPlaceListMapper> trackingPlaceListMapperMembersInjector) {    
    return new TrackingPlaceListMapper_Factory(trackingPlaceListMapperMembersInjector);
  }
}
