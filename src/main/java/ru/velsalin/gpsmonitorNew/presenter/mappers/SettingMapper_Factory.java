/*
 * Supplies SettingMapper instances to the dependency graph. Each get() constructs a new
 * SettingMapper, applies the stored members injector to it and returns it, so callers never share
 * an instance.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingMapper_Factory implements Factory<SettingMapper> {
  private final MembersInjector<SettingMapper> settingMapperMembersInjector;

  public SettingMapper_Factory(MembersInjector<SettingMapper> settingMapperMembersInjector) {  
    this.settingMapperMembersInjector = settingMapperMembersInjector;
  }

  @Override
  public SettingMapper get() {  
    return MembersInjectors.injectMembers(settingMapperMembersInjector, new SettingMapper());
  }

  /**
   * Static shortcut that wraps the supplied injector in a new factory.
   */
  public static Factory<SettingMapper> create(MembersInjector<SettingMapper> settingMapperMembersInjector) {    
    return new SettingMapper_Factory(settingMapperMembersInjector);
  }
}
