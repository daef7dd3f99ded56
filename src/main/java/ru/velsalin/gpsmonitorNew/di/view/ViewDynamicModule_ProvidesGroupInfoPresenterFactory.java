/*
 * Exposes ViewDynamicModule.providesGroupInfoPresenter as a Factory for GroupInfoPresenter. Every
 * get delegates to the module again, giving a separate instance.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.GroupInfoPresenter;

public final class ViewDynamicModule_ProvidesGroupInfoPresenterFactory implements Factory<GroupInfoPresenter> {
  /**
   * The one module whose page and callback every returned presenter receives.
   */
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesGroupInfoPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public GroupInfoPresenter get() {
    return Preconditions.checkNotNull(
        module.providesGroupInfoPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<GroupInfoPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesGroupInfoPresenterFactory(module);
  }
}
