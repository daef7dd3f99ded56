/*
 * Lets the component obtain CreateGroupPresenter through
 * ViewDynamicModule.providesCreateGroupPresenter. Each get call yields a separate instance.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.CreateGroupPresenter;

public final class ViewDynamicModule_ProvidesCreateGroupPresenterFactory implements Factory<CreateGroupPresenter> {
  /**
   * The module whose page and callback feed every presenter this factory returns; it is fixed for
   * the factory's lifetime.
   */
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesCreateGroupPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public CreateGroupPresenter get() {
    return Preconditions.checkNotNull(
        module.providesCreateGroupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<CreateGroupPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesCreateGroupPresenterFactory(module);
  }
}
