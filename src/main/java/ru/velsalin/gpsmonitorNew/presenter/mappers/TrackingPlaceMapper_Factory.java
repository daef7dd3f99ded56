/*
 * Supplies TrackingPlaceMapper instances to the dependency graph. Each get() call constructs a new
 * TrackingPlaceMapper and runs the members injector on it before returning, so every caller gets
 * its own instance.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class TrackingPlaceMapper_Factory implements Factory<TrackingPlaceMapper> {
  private final MembersInjector<TrackingPlaceMapper> trackingPlaceMapperMembersInjector;

  public TrackingPlaceMapper_Factory(MembersInjector<TrackingPlaceMapper> trackingPlaceMapperMembersInjector) {  
    this.trackingPlaceMapperMembersInjector = trackingPlaceMapperMembersInjector;
  }

  @Override
  public TrackingPlaceMapper get() {  
    return MembersInjectors.injectMembers(trackingPlaceMapperMembersInjector, new TrackingPlaceMapper());
  }

  /**
   * Static helper that creates the factory around the given members injector.
   */
  public static Factory<TrackingPlaceMapper> create(MembersInjector<TrackingPlaceMapper> trackingPlaceMapperMembersInjector) {    
    return new TrackingPlaceMapper_Factory(trackingPlaceMapperMembersInjector);
  }
}
