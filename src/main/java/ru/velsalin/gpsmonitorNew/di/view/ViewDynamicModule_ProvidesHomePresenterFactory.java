/*
 * Supplies HomePresenter instances to Dagger by delegating to
 * ViewDynamicModule.providesHomePresenter. The constructor and create() only store the module, and
 * each get() asks it again.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.HomePresenter;

public final class ViewDynamicModule_ProvidesHomePresenterFactory implements Factory<HomePresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesHomePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public HomePresenter get() {
    // A null from the module is rejected here with a NullPointerException that carries this
    // message.
    return Preconditions.checkNotNull(
        module.providesHomePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<HomePresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesHomePresenterFactory(module);
  }
}
