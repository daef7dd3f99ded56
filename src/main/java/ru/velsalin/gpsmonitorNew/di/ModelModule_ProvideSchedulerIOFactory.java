/*
 * Hands out the IO scheduler by calling ModelModule.provideSchedulerIO on every get(). The binding
 * has no dependencies, so the module is the only state held. A null return becomes a
 * NullPointerException with the message shown.
 */
package ru.velsalin.gpsmonitorNew.di;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import rx.Scheduler;

public final class ModelModule_ProvideSchedulerIOFactory
    implements Factory<Scheduler> {
  private final ModelModule module;

  public ModelModule_ProvideSchedulerIOFactory(ModelModule module) {
    this.module = module;
  }

  @Override
  public Scheduler get() {
    return
        Preconditions.checkNotNull(
            module.provideSchedulerIO(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<Scheduler> create(ModelModule module) {
    return new ModelModule_ProvideSchedulerIOFactory(module);
  }
}
