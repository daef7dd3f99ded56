/*
 * Adapts ViewDynamicModule.providesPlaceInfoPresenter to Dagger's Factory interface for
 * PlaceInfoPresenter. The module reference is fixed at construction, and every get() delegates to
 * it without caching.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.PlaceInfoPresenter;

public final class ViewDynamicModule_ProvidesPlaceInfoPresenterFactory implements Factory<PlaceInfoPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesPlaceInfoPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public PlaceInfoPresenter get() {
    // A null presenter fails fast here as a NullPointerException carrying this message.
    return Preconditions.checkNotNull(
        module.providesPlaceInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<PlaceInfoPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesPlaceInfoPresenterFactory(module);
  }
}
