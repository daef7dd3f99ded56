/*
 * Provides SettingGroupListMapper for injection; create() and the constructor both just store the
 * members injector that get() uses later.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingGroupListMapper_Factory implements Factory<SettingGroupListMapper> {
  private final MembersInjector<SettingGroupListMapper> settingGroupListMapperMembersInjector;

  public SettingGroupListMapper_Factory(MembersInjector<SettingGroupListMapper> settingGroupListMapperMembersInjector) {
    this.settingGroupListMapperMembersInjector = settingGroupListMapperMembersInjector;
  }

  @Override
  public SettingGroupListMapper get() {
    // get() creates a fresh mapper each time, applies the stored injector to it and returns that
    // same instance.
    return MembersInjectors.injectMembers(
        settingGroupListMapperMembersInjector, new SettingGroupListMapper());
  }

  public static Factory<SettingGroupListMapper> create(MembersInjector<SettingGroupListMapper> settingGroupListMapperMembersInjector) {
    return new SettingGroupListMapper_Factory(settingGroupListMapperMembersInjector);
  }
}
