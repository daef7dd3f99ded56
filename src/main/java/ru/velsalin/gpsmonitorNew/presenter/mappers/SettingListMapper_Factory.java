/*
 * Supplies SettingListMapper instances to the dependency graph. Each get() call builds a fresh
 * mapper and runs the stored members injector on it before returning it, so no instance is cached
 * or shared between callers.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

/**
 * Implements the Dagger Factory contract by pairing plain construction with a members injector
 * that is supplied once at creation.
 */
public final class SettingListMapper_Factory implements Factory<SettingListMapper> {
  private final MembersInjector<SettingListMapper> settingListMapperMembersInjector;

  public SettingListMapper_Factory(MembersInjector<SettingListMapper> settingListMapperMembersInjector) {  
    this.settingListMapperMembersInjector = settingListMapperMembersInjector;
  }

  @Override
  public SettingListMapper get() {  
    return MembersInjectors.injectMembers(settingListMapperMembersInjector, new SettingListMapper());
  }

  /**
   * Static entry point that wraps the given injector, equivalent to calling the constructor
   * directly.
   */
  public static Factory<SettingListMapper> create(MembersInjector<SettingListMapper> settingListMapperMembersInjector) {    
    return new SettingListMapper_Factory(settingListMapperMembersInjector);
  }
}
