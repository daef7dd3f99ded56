/*
 * Turns ViewDynamicModule.providesCreatePlacePresenter into a Factory for CreatePlacePresenter.
 * Each get call produces a new presenter rather than a cached one.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.CreatePlacePresenter;

public final class ViewDynamicModule_ProvidesCreatePlacePresenterFactory implements Factory<CreatePlacePresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesCreatePlacePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public CreatePlacePresenter get() {
    // Rejects a null provider result with NullPointerException carrying this message. The module
    // always returns a new object, so the check passes.
    return Preconditions.checkNotNull(
        module.providesCreatePlacePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreatePlacePresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesCreatePlacePresenterFactory(module);
  }
}
