/*
 * Supplies EditDevicePresenter instances for Dagger by building each one with the empty @Inject
 * constructor and then running the stored members injector on it.
 */
package ru.velsalin.gpsmonitorNew.presenter;

import dagger.MembersInjector;
import dagger.internal.Factory;
import dagger.internal.MembersInjectors;

public final class EditDevicePresenter_Factory implements Factory<EditDevicePresenter> {
  private final MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector;

  public EditDevicePresenter_Factory(
      MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector) {
    this.editDevicePresenterMembersInjector = editDevicePresenterMembersInjector;
  }

  @Override
  public EditDevicePresenter get() {
    // The empty constructor does no injection of its own, so every dependency the presenter holds
    // comes from this injector call.
    return MembersInjectors.injectMembers(editDevicePresenterMembersInjector, new EditDevicePresenter());
  }

  public static Factory<EditDevicePresenter> create(
      MembersInjector<EditDevicePresenter> editDevicePresenterMembersInjector) {
    return new EditDevicePresenter_Factory(editDevicePresenterMembersInjector);
  }
}
