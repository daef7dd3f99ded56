/*
 * Gives the component on-demand DeviceInfoPresenter instances through
 * ViewDynamicModule.providesDeviceInfoPresenter. Every get builds another one.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.DeviceInfoPresenter;

public final class ViewDynamicModule_ProvidesDeviceInfoPresenterFactory implements Factory<DeviceInfoPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesDeviceInfoPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public DeviceInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.providesDeviceInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Only stores the module; the presenter is built later, on each get.
   */
  public static Factory<DeviceInfoPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesDeviceInfoPresenterFactory(module);
  }
}
