/*
 * Lets the component request EditDevicePresenter through
 * ViewDynamicModule.providesEditDevicePresenter. A new instance comes from each call to get.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.EditDevicePresenter;

public final class ViewDynamicModule_ProvidesEditDevicePresenterFactory implements Factory<EditDevicePresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesEditDevicePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public EditDevicePresenter get() {
    return Preconditions.checkNotNull(
        module.providesEditDevicePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Creates a factory bound to one module. Separate modules give factories whose presenters see
   * different pages.
   */
  public static Factory<EditDevicePresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesEditDevicePresenterFactory(module);
  }
}
