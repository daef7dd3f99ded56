/*
 * Assigns SearchGroupFragment's presenter field from a Provider of SearchGroupPresenter. The
 * instance method throws a NullPointerException for a null fragment before touching it. The static
 * injectPresenter does the same assignment with no null check. Every call fetches a value from the
 * provider again, so the provider's scoping decides whether that is a new or a shared presenter.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.SearchGroupPresenter;

public final class SearchGroupFragment_MembersInjector implements MembersInjector<SearchGroupFragment> {
  private final Provider<SearchGroupPresenter> presenterProvider;

  public SearchGroupFragment_MembersInjector(Provider<SearchGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<SearchGroupFragment> create(
      Provider<SearchGroupPresenter> presenterProvider) {
    return new SearchGroupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(SearchGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      SearchGroupFragment instance, Provider<SearchGroupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
