/*
 * Wraps ViewDynamicModule.providesConnectGroupWithCodePresenter as a Factory for
 * ConnectGroupWithCodePresenter. Every get builds a new presenter from the module's shared page
 * and callback.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.ConnectGroupWithCodePresenter;

public final class ViewDynamicModule_ProvidesConnectGroupWithCodePresenterFactory implements Factory<ConnectGroupWithCodePresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesConnectGroupWithCodePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public ConnectGroupWithCodePresenter get() {
    return Preconditions.checkNotNull(
        module.providesConnectGroupWithCodePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  /**
   * Static entry point for the component. It only wraps the module, so no presenter exists until
   * get runs.
   */
  public static Factory<ConnectGroupWithCodePresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesConnectGroupWithCodePresenterFactory(module);
  }
}
