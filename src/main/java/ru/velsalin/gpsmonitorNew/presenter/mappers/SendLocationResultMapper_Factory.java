/*
 * Supplies SendLocationResultMapper for dependency injection; the factory holds one members
 * injector and applies it to every mapper it builds.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class SendLocationResultMapper_Factory implements Factory<SendLocationResultMapper> {
  private final MembersInjector<SendLocationResultMapper> sendLocationResultMapperMembersInjector;

  public SendLocationResultMapper_Factory(MembersInjector<SendLocationResultMapper> sendLocationResultMapperMembersInjector) {
    this.sendLocationResultMapperMembersInjector = sendLocationResultMapperMembersInjector;
  }

  @Override
  public SendLocationResultMapper get() {
    // get() never reuses an instance: it constructs a new mapper, injects members into it and
    // returns that same object.
    return MembersInjectors.injectMembers(
        sendLocationResultMapperMembersInjector, new SendLocationResultMapper());
  }

  public static Factory<SendLocationResultMapper> create(MembersInjector<SendLocationResultMapper> sendLocationResultMapperMembersInjector) {
    return new SendLocationResultMapper_Factory(sendLocationResultMapperMembersInjector);
  }
}
