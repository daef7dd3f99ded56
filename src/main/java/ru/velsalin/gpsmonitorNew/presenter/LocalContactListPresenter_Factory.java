/*
 * Builds LocalContactListPresenter instances for Dagger. Each get creates a new presenter with the
 * no-argument constructor, runs the members injector on it and returns that same object.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalContactListPresenter_Factory implements Factory<LocalContactListPresenter> {
  private final MembersInjector<LocalContactListPresenter> localContactListPresenterMembersInjector;

  public LocalContactListPresenter_Factory(
      MembersInjector<LocalContactListPresenter> localContactListPresenterMembersInjector) {
    this.localContactListPresenterMembersInjector = localContactListPresenterMembersInjector;
  }

  @Override
  public LocalContactListPresenter get() {
    // No page or activity callback is passed in here; the injector fills the injected fields right
    // after construction.
    return MembersInjectors.injectMembers(
        localContactListPresenterMembersInjector, new LocalContactListPresenter());
  }

  public static Factory<LocalContactListPresenter> create(
      MembersInjector<LocalContactListPresenter> localContactListPresenterMembersInjector) {
    return new LocalContactListPresenter_Factory(localContactListPresenterMembersInjector);
  }
}
