/*
 * Provides GroupListPresenter on demand by calling ViewDynamicModule.providesGroupListPresenter.
 * Each get creates a new presenter instead of reusing one.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.GroupListPresenter;

public final class ViewDynamicModule_ProvidesGroupListPresenterFactory implements Factory<GroupListPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesGroupListPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public GroupListPresenter get() {
    // The guard throws NullPointerException on a null result, but the module always constructs a
    // new object here.
    return Preconditions.checkNotNull(
        module.providesGroupListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesGroupListPresenterFactory(module);
  }
}
