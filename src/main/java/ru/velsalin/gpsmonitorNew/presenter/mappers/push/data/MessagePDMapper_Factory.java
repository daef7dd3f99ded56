/*
 * Provides MessagePDMapper to Dagger. Each get() builds a new mapper and passes it through the
 * stored members injector.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.data;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessagePDMapper_Factory implements Factory<MessagePDMapper> {
  private final MembersInjector<MessagePDMapper> messagePDMapperMembersInjector;

  public MessagePDMapper_Factory(MembersInjector<MessagePDMapper> messagePDMapperMembersInjector) {
    this.messagePDMapperMembersInjector = messagePDMapperMembersInjector;
  }

  /**
   * Returns a distinct, freshly injected mapper on every call.
   */
  @Override
  public MessagePDMapper get() {
    return MembersInjectors.injectMembers(messagePDMapperMembersInjector, new MessagePDMapper());
  }

  /**
   * Static shortcut creating a factory around the given injector.
   */
  public static Factory<MessagePDMapper> create(
      MembersInjector<MessagePDMapper> messagePDMapperMembersInjector) {
    return new MessagePDMapper_Factory(messagePDMapperMembersInjector);
  }
}
