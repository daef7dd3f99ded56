/*
 * Supplies SettingGroupMapper instances for injection, one new instance per get() call.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingGroupMapper_Factory implements Factory<SettingGroupMapper> {
  private final MembersInjector<SettingGroupMapper> settingGroupMapperMembersInjector;

  public SettingGroupMapper_Factory(MembersInjector<SettingGroupMapper> settingGroupMapperMembersInjector) {
    this.settingGroupMapperMembersInjector = settingGroupMapperMembersInjector;
  }

  @Override
  public SettingGroupMapper get() {
    // injectMembers applies the held members injector to the new mapper and returns it, so the
    // result is the object just constructed.
    return MembersInjectors.injectMembers(
        settingGroupMapperMembersInjector, new SettingGroupMapper());
  }

  public static Factory<SettingGroupMapper> create(MembersInjector<SettingGroupMapper> settingGroupMapperMembersInjector) {
    return new SettingGroupMapper_Factory(settingGroupMapperMembersInjector);
  }
}
