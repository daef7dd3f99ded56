/*
 * Produces IModel by calling PresenterModule.provideDataRepository, which constructs a new Model
 * on every get(). This factory does not cache, so any single shared repository has to come from
 * outside it. The null check enforces the non-@Nullable contract.
 */
package ru.velsalin.gpsmonitorNew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class PresenterModule_ProvideDataRepositoryFactory
    implements Factory<IModel> {
  private final PresenterModule module;

  public PresenterModule_ProvideDataRepositoryFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public IModel get() {
    return
        Preconditions.checkNotNull(
            module.provideDataRepository(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<IModel> create(PresenterModule module) {
    return new PresenterModule_ProvideDataRepositoryFactory(module);
  }
}
