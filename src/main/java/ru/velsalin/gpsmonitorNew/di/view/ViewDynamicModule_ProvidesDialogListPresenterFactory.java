/*
 * Wraps ViewDynamicModule.providesDialogListPresenter in Dagger's Factory for DialogListPresenter,
 * without caching. A fresh presenter comes from every get.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.DialogListPresenter;

public final class ViewDynamicModule_ProvidesDialogListPresenterFactory implements Factory<DialogListPresenter> {
  /**
   * Held so that each get reaches the same module state.
   */
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesDialogListPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public DialogListPresenter get() {
    return Preconditions.checkNotNull(
        module.providesDialogListPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<DialogListPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesDialogListPresenterFactory(module);
  }
}
