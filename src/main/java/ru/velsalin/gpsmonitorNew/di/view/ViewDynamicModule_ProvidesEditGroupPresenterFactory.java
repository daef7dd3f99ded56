/*
 * Supplies EditGroupPresenter to the component by delegating each get to
 * ViewDynamicModule.providesEditGroupPresenter. Nothing is cached between calls.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.EditGroupPresenter;

public final class ViewDynamicModule_ProvidesEditGroupPresenterFactory implements Factory<EditGroupPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesEditGroupPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public EditGroupPresenter get() {
    // A null from the module would throw NullPointerException rather than reach a fragment.
    return Preconditions.checkNotNull(
        module.providesEditGroupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<EditGroupPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesEditGroupPresenterFactory(module);
  }
}
