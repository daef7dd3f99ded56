/*
 * Builds a RatePresenter for Dagger: get creates one with the no-argument constructor, runs the
 * stored members injector over it to fill its fields, and returns it, while create just wraps a
 * given injector in a new factory.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class RatePresenter_Factory implements Factory<RatePresenter> {
  private final MembersInjector<RatePresenter> ratePresenterMembersInjector;

  public RatePresenter_Factory(MembersInjector<RatePresenter> ratePresenterMembersInjector) {
    this.ratePresenterMembersInjector = ratePresenterMembersInjector;
  }

  @Override
  public RatePresenter get() {
    return MembersInjectors.injectMembers(
        ratePresenterMembersInjector, new RatePresenter());
  }

  public static Factory<RatePresenter> create(
      MembersInjector<RatePresenter> ratePresenterMembersInjector) {
    return new RatePresenter_Factory(ratePresenterMembersInjector);
  }
}
