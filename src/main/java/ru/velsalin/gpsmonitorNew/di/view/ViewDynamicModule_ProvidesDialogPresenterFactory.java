/*
 * Adapts ViewDynamicModule.providesDialogPresenter to a Factory for DialogPresenter. Each get
 * returns a newly built presenter.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.DialogPresenter;

public final class ViewDynamicModule_ProvidesDialogPresenterFactory implements Factory<DialogPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesDialogPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public DialogPresenter get() {
    // The null check throws NullPointerException with this message. The module's new expression
    // means it passes.
    return Preconditions.checkNotNull(
        module.providesDialogPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesDialogPresenterFactory(module);
  }
}
