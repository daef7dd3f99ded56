/*
 * Provides ServerContactListMapper for injection by constructing a new instance on each get()
 * call.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class ServerContactListMapper_Factory implements Factory<ServerContactListMapper> {
  private final MembersInjector<ServerContactListMapper> serverContactListMapperMembersInjector;

  public ServerContactListMapper_Factory(MembersInjector<ServerContactListMapper> serverContactListMapperMembersInjector) {
    this.serverContactListMapperMembersInjector = serverContactListMapperMembersInjector;
  }

  @Override
  public ServerContactListMapper get() {
    // The stored members injector is applied to the fresh mapper, and injectMembers returns that
    // instance so it can go straight back to the caller.
    return MembersInjectors.injectMembers(
        serverContactListMapperMembersInjector, new ServerContactListMapper());
  }

  public static Factory<ServerContactListMapper> create(MembersInjector<ServerContactListMapper> serverContactListMapperMembersInjector) {
    return new ServerContactListMapper_Factory(serverContactListMapperMembersInjector);
  }
}
