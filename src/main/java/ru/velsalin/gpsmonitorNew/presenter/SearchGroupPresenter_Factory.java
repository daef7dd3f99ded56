/*
 * Dagger factory for SearchGroupPresenter: each get builds a new presenter with the no-argument
 * constructor, then lets the stored members injector fill its fields before returning it, so
 * callers never receive an uninjected instance; create wraps an injector in a new factory.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SearchGroupPresenter_Factory implements Factory<SearchGroupPresenter> {
  private final MembersInjector<SearchGroupPresenter> searchGroupPresenterMembersInjector;

  public SearchGroupPresenter_Factory(
      MembersInjector<SearchGroupPresenter> searchGroupPresenterMembersInjector) {
    this.searchGroupPresenterMembersInjector = searchGroupPresenterMembersInjector;
  }

  @Override
  public SearchGroupPresenter get() {
    return MembersInjectors.injectMembers(
        searchGroupPresenterMembersInjector, new SearchGroupPresenter());
  }

  public static Factory<SearchGroupPresenter> create(
      MembersInjector<SearchGroupPresenter> searchGroupPresenterMembersInjector) {
    return new SearchGroupPresenter_Factory(searchGroupPresenterMembersInjector);
  }
}
