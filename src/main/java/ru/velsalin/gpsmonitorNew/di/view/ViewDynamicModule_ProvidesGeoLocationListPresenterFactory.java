/*
 * Serves LocalLocationListPresenter from ViewDynamicModule.providesGeoLocationListPresenter. The
 * class is named after that method, not after the presenter type it returns, and every get builds
 * a new presenter.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.LocalLocationListPresenter;

public final class ViewDynamicModule_ProvidesGeoLocationListPresenterFactory implements Factory<LocalLocationListPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesGeoLocationListPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public LocalLocationListPresenter get() {
    // The module returns a new object, so this null guard passes and the presenter is returned as
    // is.
    return Preconditions.checkNotNull(
        module.providesGeoLocationListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalLocationListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesGeoLocationListPresenterFactory(module);
  }
}
