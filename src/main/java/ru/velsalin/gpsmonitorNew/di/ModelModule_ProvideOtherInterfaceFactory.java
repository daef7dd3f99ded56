/*
 * Produces OtherInterface values by fetching a Context from its provider and handing it to
 * ModelModule.provideOtherInterface. Nothing is cached inside, so every get() reaches the module
 * and OtherModule anew, and this class does not enforce the one-per-component rule that @Singleton
 * promises. A null from the module is rejected with a NullPointerException.
 */
package ru.velsalin.gpsmonitorNew.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.other.OtherInterface;

public final class ModelModule_ProvideOtherInterfaceFactory
    implements Factory<OtherInterface> {
  private final ModelModule module;

  private final Provider<Context> contextProvider;

  public ModelModule_ProvideOtherInterfaceFactory(
      ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public OtherInterface get() {
    return
        Preconditions.checkNotNull(
            module.provideOtherInterface(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<OtherInterface> create(
      ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvideOtherInterfaceFactory(module, contextProvider);
  }
}
