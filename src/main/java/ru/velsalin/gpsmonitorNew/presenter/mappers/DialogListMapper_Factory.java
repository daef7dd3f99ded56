/*
 * Dagger factory for DialogListMapper that holds one members injector for the factory's lifetime.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DialogListMapper_Factory implements Factory<DialogListMapper> {
  private final MembersInjector<DialogListMapper> dialogListMapperMembersInjector;

  public DialogListMapper_Factory(MembersInjector<DialogListMapper> dialogListMapperMembersInjector) {
    this.dialogListMapperMembersInjector = dialogListMapperMembersInjector;
  }

  @Override
  public DialogListMapper get() {
    // Each get makes a fresh DialogListMapper, runs the injector on it and returns it, so calls
    // never share an instance.
    return MembersInjectors.injectMembers(
        dialogListMapperMembersInjector, new DialogListMapper());
  }

  public static Factory<DialogListMapper> create(
      MembersInjector<DialogListMapper> dialogListMapperMembersInjector) {
    return new DialogListMapper_Factory(dialogListMapperMembersInjector);
  }
}
