/*
 * Gives a DialogFragment its DialogPresenter by reading a Provider, implementing Dagger's
 * MembersInjector. injectMembers throws NullPointerException for a null fragment before touching
 * the provider, and the static injectPresenter makes the same assignment without that check.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.DialogPresenter;

public final class DialogFragment_MembersInjector implements MembersInjector<DialogFragment> {
  private final Provider<DialogPresenter> presenterProvider;

  public DialogFragment_MembersInjector(Provider<DialogPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<DialogFragment> create(
      Provider<DialogPresenter> presenterProvider) {
    return new DialogFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(DialogFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // A fresh get() happens on each injection; whether presenters are shared depends on how the
    // provider is bound.
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      DialogFragment instance, Provider<DialogPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
