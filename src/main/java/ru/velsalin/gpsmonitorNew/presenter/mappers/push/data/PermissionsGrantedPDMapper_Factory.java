/*
 * Supplies PermissionsGrantedPDMapper to Dagger. The members injector passed at construction is
 * stored, and each get() applies it to a newly constructed mapper before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PermissionsGrantedPDMapper_Factory
    implements Factory<PermissionsGrantedPDMapper> {
  private final MembersInjector<PermissionsGrantedPDMapper> permissionsGrantedPDMapperMembersInjector;

  public PermissionsGrantedPDMapper_Factory(
      MembersInjector<PermissionsGrantedPDMapper> permissionsGrantedPDMapperMembersInjector) {
    this.permissionsGrantedPDMapperMembersInjector = permissionsGrantedPDMapperMembersInjector;
  }

  /**
   * A new mapper is created on each call, so this factory never hands out the same instance twice.
   */
  @Override
  public PermissionsGrantedPDMapper get() {
    return MembersInjectors.injectMembers(
        permissionsGrantedPDMapperMembersInjector, new PermissionsGrantedPDMapper());
  }

  /**
   * Static creation helper equivalent to the constructor for the same injector.
   */
  public static Factory<PermissionsGrantedPDMapper> create(
      MembersInjector<PermissionsGrantedPDMapper> permissionsGrantedPDMapperMembersInjector) {
    return new PermissionsGrantedPDMapper_Factory(permissionsGrantedPDMapperMembersInjector);
  }
}
