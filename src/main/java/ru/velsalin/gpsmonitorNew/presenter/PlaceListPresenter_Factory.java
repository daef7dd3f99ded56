/*
 * Builds PlaceListPresenter instances for injection. get creates one with the no-argument
 * constructor and passes it through the members injector, so each call returns a new, fully
 * injected presenter. create is a static shortcut for the constructor.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PlaceListPresenter_Factory implements Factory<PlaceListPresenter> {
  private final MembersInjector<PlaceListPresenter> placeListPresenterMembersInjector;

  public PlaceListPresenter_Factory(
      MembersInjector<PlaceListPresenter> placeListPresenterMembersInjector) {
    this.placeListPresenterMembersInjector = placeListPresenterMembersInjector;
  }

  @Override
  public PlaceListPresenter get() {
    return MembersInjectors.injectMembers(
        placeListPresenterMembersInjector, new PlaceListPresenter());
  }

  public static Factory<PlaceListPresenter> create(
      MembersInjector<PlaceListPresenter> placeListPresenterMembersInjector) {
    return new PlaceListPresenter_Factory(placeListPresenterMembersInjector);
  }
}
