/*
 * Supplies ServerContactMapper instances for injection, holding the members injector passed to its
 * constructor or to create().
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServerContactMapper_Factory implements Factory<ServerContactMapper> {
  private final MembersInjector<ServerContactMapper> serverContactMapperMembersInjector;

  public ServerContactMapper_Factory(MembersInjector<ServerContactMapper> serverContactMapperMembersInjector) {
    this.serverContactMapperMembersInjector = serverContactMapperMembersInjector;
  }

  @Override
  public ServerContactMapper get() {
    // Every get() returns a different mapper: a new one is built, run through the members injector
    // and returned.
    return MembersInjectors.injectMembers(
        serverContactMapperMembersInjector, new ServerContactMapper());
  }

  public static Factory<ServerContactMapper> create(MembersInjector<ServerContactMapper> serverContactMapperMembersInjector) {
    return new ServerContactMapper_Factory(serverContactMapperMembersInjector);
  }
}
