/*
 * Fills the presenter field of CreateGroupFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment and then assigns a new value from the provider on each
 * call. The static injectPresenter does the same assignment for a given fragment, without the null
 * check.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.CreateGroupPresenter;

public final class CreateGroupFragment_MembersInjector implements MembersInjector<CreateGroupFragment> {
  private final Provider<CreateGroupPresenter> presenterProvider;

  public CreateGroupFragment_MembersInjector(
      Provider<CreateGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreateGroupFragment> create(
      Provider<CreateGroupPresenter> presenterProvider) {
    return new CreateGroupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreateGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }

    // The field is written directly, so it must stay visible to this package.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CreateGroupFragment instance, Provider<CreateGroupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
