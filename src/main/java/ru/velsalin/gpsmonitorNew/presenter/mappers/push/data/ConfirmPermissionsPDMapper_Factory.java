/*
 * Supplies ConfirmPermissionsPDMapper to Dagger. The stored members injector is kept for the
 * factory's lifetime, and each get() applies it to a newly constructed mapper.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ConfirmPermissionsPDMapper_Factory
    implements Factory<ConfirmPermissionsPDMapper> {
  private final MembersInjector<ConfirmPermissionsPDMapper>
      confirmPermissionsPDMapperMembersInjector;

  public ConfirmPermissionsPDMapper_Factory(
      MembersInjector<ConfirmPermissionsPDMapper> confirmPermissionsPDMapperMembersInjector) {
    this.confirmPermissionsPDMapperMembersInjector = confirmPermissionsPDMapperMembersInjector;
  }

  /**
   * A new mapper is built on every call, so instances are never shared by this factory itself.
   */
  @Override
  public ConfirmPermissionsPDMapper get() {
    return MembersInjectors.injectMembers(
        confirmPermissionsPDMapperMembersInjector, new ConfirmPermissionsPDMapper());
  }

  /**
   * Static creation helper equivalent to calling the constructor with the same injector.
   */
  public static Factory<ConfirmPermissionsPDMapper> create(
      MembersInjector<ConfirmPermissionsPDMapper> confirmPermissionsPDMapperMembersInjector) {
    return new ConfirmPermissionsPDMapper_Factory(confirmPermissionsPDMapperMembersInjector);
  }
}
