/*
 * Adapts ViewDynamicModule.providesChoosePlacePresenter to Dagger's Factory for
 * PlaceListPresenter. Each get call asks the module again, so callers never share a presenter.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter;

public final class ViewDynamicModule_ProvidesChoosePlacePresenterFactory implements Factory<PlaceListPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesChoosePlacePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public PlaceListPresenter get() {
    // A null from the module would throw NullPointerException here. The module returns a newly
    // constructed object, so the check does not fire.
    return Preconditions.checkNotNull(
        module.providesChoosePlacePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesChoosePlacePresenterFactory(module);
  }
}
