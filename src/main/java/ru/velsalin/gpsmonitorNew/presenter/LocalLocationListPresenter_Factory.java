/*
 * Supplies LocalLocationListPresenter instances to Dagger. Each get builds a new presenter with
 * the no-argument constructor, runs the members injector over it and returns it, so
 * localLocationListMapper and the inherited fields are set before the caller uses it.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class LocalLocationListPresenter_Factory implements Factory<LocalLocationListPresenter> {
  private final MembersInjector<LocalLocationListPresenter> localLocationListPresenterMembersInjector;

  public LocalLocationListPresenter_Factory(
      MembersInjector<LocalLocationListPresenter> localLocationListPresenterMembersInjector) {
    this.localLocationListPresenterMembersInjector = localLocationListPresenterMembersInjector;
  }

  @Override
  public LocalLocationListPresenter get() {
    return MembersInjectors.injectMembers(
        localLocationListPresenterMembersInjector, new LocalLocationListPresenter());
  }

  /**
   * Static entry point that wraps the given injector. The factory keeps that injector and uses it
   * on every later get.
   */
  public static Factory<LocalLocationListPresenter> create(
      MembersInjector<LocalLocationListPresenter> localLocationListPresenterMembersInjector) {
    return new LocalLocationListPresenter_Factory(localLocationListPresenterMembersInjector);
  }
}
