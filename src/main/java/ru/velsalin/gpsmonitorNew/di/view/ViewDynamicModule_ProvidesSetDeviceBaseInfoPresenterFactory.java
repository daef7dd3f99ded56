/*
 * Provides SetMyDeviceInfoPresenter to Dagger through the module method
 * providesSetDeviceBaseInfoPresenter. The binding is keyed by the returned type, not the method
 * name. The module is stored once, and get() calls it each time.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.SetMyDeviceInfoPresenter;

public final class ViewDynamicModule_ProvidesSetDeviceBaseInfoPresenterFactory implements Factory<SetMyDeviceInfoPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesSetDeviceBaseInfoPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public SetMyDeviceInfoPresenter get() {
    // If providesSetDeviceBaseInfoPresenter returns null, this throws a NullPointerException with
    // the message below.
    return Preconditions.checkNotNull(
        module.providesSetDeviceBaseInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SetMyDeviceInfoPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesSetDeviceBaseInfoPresenterFactory(module);
  }
}
