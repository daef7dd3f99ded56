/*
 * Adapts ViewDynamicModule.providesGrantPermissionsPresenter to Dagger's Factory for
 * GrantPermissionsPresenter. Each get call yields a new presenter built from the module's shared
 * page and callback.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.GrantPermissionsPresenter;

public final class ViewDynamicModule_ProvidesGrantPermissionsPresenterFactory implements Factory<GrantPermissionsPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesGrantPermissionsPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public GrantPermissionsPresenter get() {
    return Preconditions.checkNotNull(
        module.providesGrantPermissionsPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GrantPermissionsPresenter> create(ViewDynamicModule module) {
    // Only wraps the module; nothing is built until get.
    return new ViewDynamicModule_ProvidesGrantPermissionsPresenterFactory(module);
  }
}
