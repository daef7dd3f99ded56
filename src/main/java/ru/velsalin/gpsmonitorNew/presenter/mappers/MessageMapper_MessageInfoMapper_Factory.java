/*
 * Provides the nested MessageInfoMapper for injection. Because it sits in the same package, it can
 * call that mapper's package-private constructor, which code outside the package cannot reach.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MessageMapper_MessageInfoMapper_Factory implements Factory<MessageMapper.MessageInfoMapper> {
  private final MembersInjector<MessageMapper.MessageInfoMapper> messageInfoMapperMembersInjector;

  public MessageMapper_MessageInfoMapper_Factory(MembersInjector<MessageMapper.MessageInfoMapper> messageInfoMapperMembersInjector) {
    this.messageInfoMapperMembersInjector = messageInfoMapperMembersInjector;
  }

  @Override
  public MessageMapper.MessageInfoMapper get() {
    // Each call builds a fresh instance and passes it through the stored members injector, which
    // returns that same instance.
    return MembersInjectors.injectMembers(
        messageInfoMapperMembersInjector, new MessageMapper.MessageInfoMapper());
  }

  public static Factory<MessageMapper.MessageInfoMapper> create(MembersInjector<MessageMapper.MessageInfoMapper> messageInfoMapperMembersInjector) {
    return new MessageMapper_MessageInfoMapper_Factory(messageInfoMapperMembersInjector);
  }
}
