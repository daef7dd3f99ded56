/*
 * Dagger Factory for WarningListPresenter that calls
 * ViewDynamicModule.providesWarningListPresenter on every get(). The module passed to create() or
 * the constructor is the only state kept.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.WarningListPresenter;

public final class ViewDynamicModule_ProvidesWarningListPresenterFactory implements Factory<WarningListPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesWarningListPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public WarningListPresenter get() {
    // checkNotNull rejects a null presenter from the module with a NullPointerException and this
    // message.
    return Preconditions.checkNotNull(
        module.providesWarningListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<WarningListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesWarningListPresenterFactory(module);
  }
}
