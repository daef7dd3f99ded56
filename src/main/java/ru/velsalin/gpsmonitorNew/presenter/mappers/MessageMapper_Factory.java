/*
 * Provides MessageMapper for injection; each get() creates a new mapper, runs the held members
 * injector on it and returns it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageMapper_Factory implements Factory<MessageMapper> {
  private final MembersInjector<MessageMapper> messageMapperMembersInjector;

  public MessageMapper_Factory(MembersInjector<MessageMapper> messageMapperMembersInjector) {
    this.messageMapperMembersInjector = messageMapperMembersInjector;
  }

  @Override
  public MessageMapper get() {
    // Nothing is cached here, so callers receive a separate mapper for each request.
    return MembersInjectors.injectMembers(
        messageMapperMembersInjector, new MessageMapper());
  }

  public static Factory<MessageMapper> create(MembersInjector<MessageMapper> messageMapperMembersInjector) {
    return new MessageMapper_Factory(messageMapperMembersInjector);
  }
}
