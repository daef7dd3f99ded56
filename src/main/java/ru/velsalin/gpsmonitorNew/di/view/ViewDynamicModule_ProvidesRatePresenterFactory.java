/*
 * Produces RatePresenter for Dagger by calling ViewDynamicModule.providesRatePresenter each time
 * get() is invoked. The factory itself keeps only the module reference.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.RatePresenter;

public final class ViewDynamicModule_ProvidesRatePresenterFactory implements Factory<RatePresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesRatePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public RatePresenter get() {
    // checkNotNull raises a NullPointerException with this message when the module returns null.
    return Preconditions.checkNotNull(
        module.providesRatePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<RatePresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesRatePresenterFactory(module);
  }
}
