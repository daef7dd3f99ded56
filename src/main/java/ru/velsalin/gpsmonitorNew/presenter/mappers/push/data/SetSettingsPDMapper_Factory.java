/*
 * Supplies SetSettingsPDMapper instances through a Factory. Each get creates a new mapper, passes
 * it through the stored members injector and returns it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SetSettingsPDMapper_Factory implements Factory<SetSettingsPDMapper> {
  /**
   * Kept for the factory's lifetime and applied to every mapper it creates.
   */
  private final MembersInjector<SetSettingsPDMapper> setSettingsPDMapperMembersInjector;

  public SetSettingsPDMapper_Factory(MembersInjector<SetSettingsPDMapper> setSettingsPDMapperMembersInjector) {
    this.setSettingsPDMapperMembersInjector = setSettingsPDMapperMembersInjector;
  }

  @Override
  public SetSettingsPDMapper get() {
    // Constructs first and then injects, so the instance is returned only after injection has run
    // on it.
    return MembersInjectors.injectMembers(
        setSettingsPDMapperMembersInjector, new SetSettingsPDMapper());
  }

  /**
   * Static helper that only wraps the given injector.
   */
  public static Factory<SetSettingsPDMapper> create(
      MembersInjector<SetSettingsPDMapper> setSettingsPDMapperMembersInjector) {
    return new SetSettingsPDMapper_Factory(setSettingsPDMapperMembersInjector);
  }
}
