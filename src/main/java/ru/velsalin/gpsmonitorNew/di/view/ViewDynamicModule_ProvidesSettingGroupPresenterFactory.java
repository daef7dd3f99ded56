/*
 * Forwards Dagger requests for SettingGroupPresenter to
 * ViewDynamicModule.providesSettingGroupPresenter. No instance is cached in this factory, so each
 * get() runs the module method again.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.SettingGroupPresenter;

public final class ViewDynamicModule_ProvidesSettingGroupPresenterFactory implements Factory<SettingGroupPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesSettingGroupPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public SettingGroupPresenter get() {
    // Preconditions throws NullPointerException with this message when the module gives back null.
    return Preconditions.checkNotNull(
        module.providesSettingGroupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SettingGroupPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesSettingGroupPresenterFactory(module);
  }
}
