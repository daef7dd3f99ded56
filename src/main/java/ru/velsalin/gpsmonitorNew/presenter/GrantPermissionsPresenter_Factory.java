/*
 * Supplies GrantPermissionsPresenter instances: each get call creates a new presenter with the
 * no-argument constructor, then runs the stored members injector over it, so the returned object
 * already has its injected fields set.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class GrantPermissionsPresenter_Factory implements Factory<GrantPermissionsPresenter> {
  private final MembersInjector<GrantPermissionsPresenter> grantPermissionsPresenterMembersInjector;

  public GrantPermissionsPresenter_Factory(
      MembersInjector<GrantPermissionsPresenter> grantPermissionsPresenterMembersInjector) {
    this.grantPermissionsPresenterMembersInjector = grantPermissionsPresenterMembersInjector;
  }

  @Override
  public GrantPermissionsPresenter get() {
    // The presenter is created before injection, so its constructor cannot rely on any injected
    // field.
    return MembersInjectors.injectMembers(grantPermissionsPresenterMembersInjector, new GrantPermissionsPresenter());
  }

  public static Factory<GrantPermissionsPresenter> create(
      MembersInjector<GrantPermissionsPresenter> grantPermissionsPresenterMembersInjector) {
    return new GrantPermissionsPresenter_Factory(grantPermissionsPresenterMembersInjector);
  }
}
