/*
 * Dagger Factory backing SearchGroupPresenter injection. Each get() invokes
 * ViewDynamicModule.providesSearchGroupPresenter, so any instance reuse depends on that method,
 * not on this class.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.SearchGroupPresenter;

public final class ViewDynamicModule_ProvidesSearchGroupPresenterFactory implements Factory<SearchGroupPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesSearchGroupPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public SearchGroupPresenter get() {
    // A null from the module becomes a NullPointerException carrying this text.
    return Preconditions.checkNotNull(
        module.providesSearchGroupPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<SearchGroupPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesSearchGroupPresenterFactory(module);
  }
}
