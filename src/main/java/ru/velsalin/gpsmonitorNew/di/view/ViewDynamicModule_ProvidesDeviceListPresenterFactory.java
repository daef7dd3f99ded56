/*
 * Exposes ViewDynamicModule.providesDeviceListPresenter as a Factory for DeviceListPresenter.
 * Repeated get calls return distinct presenters that share the module's page and callback.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.DeviceListPresenter;

public final class ViewDynamicModule_ProvidesDeviceListPresenterFactory implements Factory<DeviceListPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesDeviceListPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public DeviceListPresenter get() {
    // A null from the module would throw here instead of being injected.
    return Preconditions.checkNotNull(
        module.providesDeviceListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DeviceListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesDeviceListPresenterFactory(module);
  }
}
