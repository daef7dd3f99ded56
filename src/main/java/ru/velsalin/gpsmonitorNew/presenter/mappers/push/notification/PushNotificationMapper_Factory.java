/*
 * Dagger factory for PushNotificationMapper: create wraps a MembersInjector, and each get call
 * builds a new mapper and runs it through that injector so injected members are filled before it
 * is returned.
 */
package ru.velsalin.gpsmonitorNew.presenter.mappers.push.notification;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class PushNotificationMapper_Factory implements Factory<PushNotificationMapper> {
  private final MembersInjector<PushNotificationMapper> pushNotificationMapperMembersInjector;

  public PushNotificationMapper_Factory(
      MembersInjector<PushNotificationMapper> pushNotificationMapperMembersInjector) {
    this.pushNotificationMapperMembersInjector = pushNotificationMapperMembersInjector;
  }

  @Override
  public PushNotificationMapper get() {
    // No instance is kept here, so every get returns a separate mapper.
    return MembersInjectors.injectMembers(
        pushNotificationMapperMembersInjector, new PushNotificationMapper());
  }

  public static Factory<PushNotificationMapper> create(
      MembersInjector<PushNotificationMapper> pushNotificationMapperMembersInjector) {
    return new PushNotificationMapper_Factory(pushNotificationMapperMembersInjector);
  }
}
