/*
 * Wraps ViewDynamicModule.providesMyProfilePresenter as a Factory so Dagger can obtain
 * MyProfilePresenter lazily. Nothing is cached: the module is consulted each time get() runs.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.MyProfilePresenter;

public final class ViewDynamicModule_ProvidesMyProfilePresenterFactory implements Factory<MyProfilePresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesMyProfilePresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public MyProfilePresenter get() {
    // If the module yields null, checkNotNull throws a NullPointerException with the text below.
    return Preconditions.checkNotNull(
        module.providesMyProfilePresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<MyProfilePresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesMyProfilePresenterFactory(module);
  }
}
