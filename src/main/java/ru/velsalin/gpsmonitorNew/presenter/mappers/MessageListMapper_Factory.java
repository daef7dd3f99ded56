/*
 * Supplies MessageListMapper instances for dependency injection: each get() builds a new mapper
 * and hands it to the stored members injector before returning it.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageListMapper_Factory implements Factory<MessageListMapper> {
  private final MembersInjector<MessageListMapper> messageListMapperMembersInjector;

  public MessageListMapper_Factory(MembersInjector<MessageListMapper> messageListMapperMembersInjector) {
    this.messageListMapperMembersInjector = messageListMapperMembersInjector;
  }

  @Override
  public MessageListMapper get() {
    // injectMembers runs the injector over the fresh instance and returns that same instance, so
    // every call yields a distinct mapper.
    return MembersInjectors.injectMembers(
        messageListMapperMembersInjector, new MessageListMapper());
  }

  public static Factory<MessageListMapper> create(MembersInjector<MessageListMapper> messageListMapperMembersInjector) {
    return new MessageListMapper_Factory(messageListMapperMembersInjector);
  }
}
