/*
 * Supplies SettingGroupListPresenter to Dagger by way of
 * ViewDynamicModule.providesSettingListPresenter. Callers match on the SettingGroupListPresenter
 * type, and each get() triggers a fresh call to the module.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.SettingGroupListPresenter;

public final class ViewDynamicModule_ProvidesSettingListPresenterFactory implements Factory<SettingGroupListPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesSettingListPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public SettingGroupListPresenter get() {
    // Null results are turned into a NullPointerException carrying this text.
    return Preconditions.checkNotNull(
        module.providesSettingListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingGroupListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesSettingListPresenterFactory(module);
  }
}
