/*
 * Dagger factory for DialogMapper: get instantiates it directly, lets the stored members injector
 * process the object and returns it; the static create method builds a factory around a given
 * injector.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class DialogMapper_Factory implements Factory<DialogMapper> {
  private final MembersInjector<DialogMapper> dialogMapperMembersInjector;

  public DialogMapper_Factory(MembersInjector<DialogMapper> dialogMapperMembersInjector) {
    this.dialogMapperMembersInjector = dialogMapperMembersInjector;
  }

  @Override
  public DialogMapper get() {
    return MembersInjectors.injectMembers(dialogMapperMembersInjector, new DialogMapper());
  }

  public static Factory<DialogMapper> create(
      MembersInjector<DialogMapper> dialogMapperMembersInjector) {
    return new DialogMapper_Factory(dialogMapperMembersInjector);
  }
}
