/*
 * Supplies DialogPresenter instances for Dagger: each get() call constructs a fresh presenter with
 * its no-argument constructor, then runs the stored members injector over it, so the caller
 * receives an instance whose injected fields are already filled.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DialogPresenter_Factory implements Factory<DialogPresenter> {
  private final MembersInjector<DialogPresenter> dialogPresenterMembersInjector;

  public DialogPresenter_Factory(MembersInjector<DialogPresenter> dialogPresenterMembersInjector) {
    this.dialogPresenterMembersInjector = dialogPresenterMembersInjector;
  }

  @Override
  public DialogPresenter get() {
    return MembersInjectors.injectMembers(dialogPresenterMembersInjector, new DialogPresenter());
  }

  public static Factory<DialogPresenter> create(
      MembersInjector<DialogPresenter> dialogPresenterMembersInjector) {
    return new DialogPresenter_Factory(dialogPresenterMembersInjector);
  }
}
