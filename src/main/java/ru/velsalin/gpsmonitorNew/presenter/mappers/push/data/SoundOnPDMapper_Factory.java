/*
 * Supplies SoundOnPDMapper instances through a Factory. Each get builds a new mapper and passes it
 * through the members injector given when the factory was created.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SoundOnPDMapper_Factory implements Factory<SoundOnPDMapper> {
  /**
   * Reused for every instance that get returns.
   */
  private final MembersInjector<SoundOnPDMapper> soundOnPDMapperMembersInjector;

  public SoundOnPDMapper_Factory(MembersInjector<SoundOnPDMapper> soundOnPDMapperMembersInjector) {
    this.soundOnPDMapperMembersInjector = soundOnPDMapperMembersInjector;
  }

  @Override
  public SoundOnPDMapper get() {
    // A new object is created on each call and injected before it is returned.
    return MembersInjectors.injectMembers(
        soundOnPDMapperMembersInjector, new SoundOnPDMapper());
  }

  /**
   * Only wraps the injector in a new factory.
   */
  public static Factory<SoundOnPDMapper> create(
      MembersInjector<SoundOnPDMapper> soundOnPDMapperMembersInjector) {
    return new SoundOnPDMapper_Factory(soundOnPDMapperMembersInjector);
  }
}
