/*
 * Fills the presenter field of a CreatePlaceFragment with a CreatePlacePresenter taken from a
 * Provider, following Dagger's MembersInjector contract. injectMembers rejects a null fragment
 * before it assigns anything, whereas the static injectPresenter assigns directly with no null
 * check.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.CreatePlacePresenter;

public final class CreatePlaceFragment_MembersInjector implements MembersInjector<CreatePlaceFragment> {
  private final Provider<CreatePlacePresenter> presenterProvider;

  public CreatePlaceFragment_MembersInjector(Provider<CreatePlacePresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<CreatePlaceFragment> create(
      Provider<CreatePlacePresenter> presenterProvider) {
    return new CreatePlaceFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(CreatePlaceFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each injection calls get() again, so whether fragments share one presenter depends on the
    // provider's scope.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      CreatePlaceFragment instance, Provider<CreatePlacePresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
