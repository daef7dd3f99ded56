/*
 * Builds a SettingGroupListPresenter with its no-argument constructor and then runs the stored
 * members injector over it, returning the filled instance. Each get call creates a new presenter,
 * and create is the static way to wrap an injector in this factory.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingGroupListPresenter_Factory implements Factory<SettingGroupListPresenter> {
  private final MembersInjector<SettingGroupListPresenter> settingGroupListPresenterMembersInjector;

  public SettingGroupListPresenter_Factory(
      MembersInjector<SettingGroupListPresenter> settingGroupListPresenterMembersInjector) {
    this.settingGroupListPresenterMembersInjector = settingGroupListPresenterMembersInjector;
  }

  @Override
  public SettingGroupListPresenter get() {
    return MembersInjectors.injectMembers(
        settingGroupListPresenterMembersInjector, new SettingGroupListPresenter());
  }

  public static Factory<SettingGroupListPresenter> create(
      MembersInjector<SettingGroupListPresenter> settingGroupListPresenterMembersInjector) {
    return new SettingGroupListPresenter_Factory(settingGroupListPresenterMembersInjector);
  }
}
