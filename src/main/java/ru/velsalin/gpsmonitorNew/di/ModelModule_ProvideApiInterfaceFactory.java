/*
 * Wraps ModelModule.provideApiInterface as a Factory: each get() first resolves a Context from its
 * provider, then passes it to the module, and rejects a null result with a NullPointerException.
 * The factory keeps no instance, so repeated get() calls on this object reach the module every
 * time, and the @Singleton reuse is not provided here.
 */
package ru.velsalin.gpsmonitorNew.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.api.ApiInterface;

public final class ModelModule_ProvideApiInterfaceFactory
    implements Factory<ApiInterface> {
  private final ModelModule module;

  private final Provider<Context> contextProvider;

  public ModelModule_ProvideApiInterfaceFactory(
      ModelModule module, Provider<Context> contextProvider) {
    this.module = module;
    this.contextProvider = contextProvider;
  }

  @Override
  public ApiInterface get() {
    return
        Preconditions.checkNotNull(
            module.provideApiInterface(contextProvider.get()),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<ApiInterface> create(
      ModelModule module, Provider<Context> contextProvider) {
    return new ModelModule_ProvideApiInterfaceFactory(module, contextProvider);
  }
}
