/*
 * Provides ChangePlacePDMapper to Dagger. Every get() creates a new mapper and passes it through
 * the stored members injector before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ChangePlacePDMapper_Factory implements Factory<ChangePlacePDMapper> {
  private final MembersInjector<ChangePlacePDMapper> changePlacePDMapperMembersInjector;

  public ChangePlacePDMapper_Factory(
      MembersInjector<ChangePlacePDMapper> changePlacePDMapperMembersInjector) {
    this.changePlacePDMapperMembersInjector = changePlacePDMapperMembersInjector;
  }

  /**
   * Nothing is cached here, so two get() calls return two distinct mappers, each injected
   * separately.
   */
  @Override
  public ChangePlacePDMapper get() {
    return MembersInjectors.injectMembers(
        changePlacePDMapperMembersInjector, new ChangePlacePDMapper());
  }

  /**
   * Static shortcut wrapping the given injector in a new factory; it behaves the same as the
   * constructor.
   */
  public static Factory<ChangePlacePDMapper> create(
      MembersInjector<ChangePlacePDMapper> changePlacePDMapperMembersInjector) {
    return new ChangePlacePDMapper_Factory(changePlacePDMapperMembersInjector);
  }
}
