/*
 * Assigns EditGroupFragment.presenter from a Provider; the fragment reads that field in onCreate
 * right after injection. injectMembers throws NullPointerException for a null fragment, while the
 * static injectPresenter skips that check. Each call runs provider.get() again, which leaves
 * instance sharing to the provider's scope.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.EditGroupPresenter;

public final class EditGroupFragment_MembersInjector implements MembersInjector<EditGroupFragment> {
  private final Provider<EditGroupPresenter> presenterProvider;

  public EditGroupFragment_MembersInjector(Provider<EditGroupPresenter> presenterProvider) {
    this.presenterProvider = presenterProvider;
  }

  public static MembersInjector<EditGroupFragment> create(
      Provider<EditGroupPresenter> presenterProvider) {
    return new EditGroupFragment_MembersInjector(presenterProvider);
  }

  @Override
  public void injectMembers(EditGroupFragment instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.presenter = presenterProvider.get();
  }

  public static void injectPresenter(
      EditGroupFragment instance, Provider<EditGroupPresenter> presenterProvider) {
    instance.presenter = presenterProvider.get();
  }
}
