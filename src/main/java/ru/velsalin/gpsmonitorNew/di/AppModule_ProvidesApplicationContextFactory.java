package ru.velsalin.gpsmonitorNew.di;

import android.content.Context;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

/**
 * Supplies the application Context by calling AppModule.providesApplicationContext. No instance
 * is kept here.
 */
public final class AppModule_ProvidesApplicationContextFactory
    implements Factory<Context> {
  private final AppModule module;

  public AppModule_ProvidesApplicationContextFactory(AppModule module) {
    this.module = module;
  }

  @Override
  public Context get() {
    return
        Preconditions.checkNotNull(
            module.providesApplicationContext(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Context> create(AppModule module) {
    return new AppModule_ProvidesApplicationContextFactory(module);
  }
}
