/*
 * Creates DialogListPresenter objects on demand. Each get() builds a new presenter with the
 * no-argument constructor and has the stored members injector fill its fields before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DialogListPresenter_Factory implements Factory<DialogListPresenter> {
  private final MembersInjector<DialogListPresenter> dialogListPresenterMembersInjector;

  public DialogListPresenter_Factory(
      MembersInjector<DialogListPresenter> dialogListPresenterMembersInjector) {
    this.dialogListPresenterMembersInjector = dialogListPresenterMembersInjector;
  }

  @Override
  public DialogListPresenter get() {
    // Returns a new, injected presenter on every call. The injector runs on the object, and that
    // same object is returned.
    return MembersInjectors.injectMembers(
        dialogListPresenterMembersInjector, new DialogListPresenter());
  }

  public static Factory<DialogListPresenter> create(
      MembersInjector<DialogListPresenter> dialogListPresenterMembersInjector) {
    return new DialogListPresenter_Factory(dialogListPresenterMembersInjector);
  }
}
