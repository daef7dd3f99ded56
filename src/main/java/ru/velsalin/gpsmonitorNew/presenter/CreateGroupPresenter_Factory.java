/*
 * Builds CreateGroupPresenter for Dagger by calling its no-argument constructor and then running
 * the stored members injector on that new object. Each get() call yields a separate presenter,
 * filled through MembersInjectors.injectMembers.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class CreateGroupPresenter_Factory implements Factory<CreateGroupPresenter> {
  private final MembersInjector<CreateGroupPresenter> createGroupPresenterMembersInjector;

  public CreateGroupPresenter_Factory(MembersInjector<CreateGroupPresenter> createGroupPresenterMembersInjector) {
    this.createGroupPresenterMembersInjector = createGroupPresenterMembersInjector;
  }

  @Override
  public CreateGroupPresenter get() {
    // A new presenter is built per call; the returned object is the one the injector has just
    // filled.
    return MembersInjectors.injectMembers(createGroupPresenterMembersInjector, new CreateGroupPresenter());
  }

  public static Factory<CreateGroupPresenter> create(MembersInjector<CreateGroupPresenter> createGroupPresenterMembersInjector) {
    return new CreateGroupPresenter_Factory(createGroupPresenterMembersInjector);
  }
}
