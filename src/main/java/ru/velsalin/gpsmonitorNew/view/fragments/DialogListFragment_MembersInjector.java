/*
 * Injects a DialogListPresenter, taken from a Provider, into the presenter field of a
 * DialogListFragment through Dagger's MembersInjector. injectMembers refuses a null fragment with
 * a NullPointerException, while the static injectPresenter assigns without checking.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter;

public final class DialogListFragment_MembersInjector implements MembersInjector<DialogListFragment> {
  private final Provider<DialogListPresenter> presenterProvider;

  public DialogListFragment_MembersInjector(Provider<DialogListPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DialogListFragment> create(
      Provider<DialogListPresenter> presenterProvider) {
    return new DialogListFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DialogListFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Direct field assignment requires presenter to be accessible from this package, and get()
    // runs anew on every call.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DialogListFragment instance, Provider<DialogListPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
