/*
 * Builds a MyProfilePresenter with its no-argument constructor and then runs the stored members
 * injector on it, so every get() returns a new, fully injected instance.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class MyProfilePresenter_Factory implements Factory<MyProfilePresenter> {
  private final MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector;

  public MyProfilePresenter_Factory(
      MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector) {
    this.myProfilePresenterMembersInjector = myProfilePresenterMembersInjector;
  }

  @Override
  public MyProfilePresenter get() {
    // The presenter exists before injection, so its injected fields stay null until injectMembers
    // returns.
    return MembersInjectors.injectMembers(
        myProfilePresenterMembersInjector, new MyProfilePresenter());
  }

  public static Factory<MyProfilePresenter> create(
      MembersInjector<MyProfilePresenter> myProfilePresenterMembersInjector) {
    return new MyProfilePresenter_Factory(myProfilePresenterMembersInjector);
  }
}
