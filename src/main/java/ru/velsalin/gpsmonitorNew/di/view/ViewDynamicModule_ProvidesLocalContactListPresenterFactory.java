/*
 * Dagger Factory that hands out LocalContactListPresenter objects by calling
 * ViewDynamicModule.providesLocalContactListPresenter on every get(). Whether callers share one
 * instance is therefore decided by that module method, not here.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.LocalContactListPresenter;

public final class ViewDynamicModule_ProvidesLocalContactListPresenterFactory implements Factory<LocalContactListPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesLocalContactListPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public LocalContactListPresenter get() {
    // Preconditions turns a null result into a NullPointerException instead of passing it on.
    return Preconditions.checkNotNull(
        module.providesLocalContactListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<LocalContactListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesLocalContactListPresenterFactory(module);
  }
}
