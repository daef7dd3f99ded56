/*
 * Builds SettingGroupPresenter objects on request: get() runs the no-argument constructor, then
 * passes the new object to the stored members injector so its fields are filled before it is
 * returned.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SettingGroupPresenter_Factory implements Factory<SettingGroupPresenter> {
  private final MembersInjector<SettingGroupPresenter> settingGroupPresenterMembersInjector;

  public SettingGroupPresenter_Factory(
      MembersInjector<SettingGroupPresenter> settingGroupPresenterMembersInjector) {
    this.settingGroupPresenterMembersInjector = settingGroupPresenterMembersInjector;
  }

  @Override
  public SettingGroupPresenter get() {
    // Every call creates and injects a fresh presenter, and nothing is cached, so two calls never
    // return the same object.
    return MembersInjectors.injectMembers(
        settingGroupPresenterMembersInjector, new SettingGroupPresenter());
  }

  public static Factory<SettingGroupPresenter> create(
      MembersInjector<SettingGroupPresenter> settingGroupPresenterMembersInjector) {
    return new SettingGroupPresenter_Factory(settingGroupPresenterMembersInjector);
  }
}
