/*
 * Supplies FirebaseInstanceId by delegating each get() to
 * PresenterModule.providesFirebaseInstanceId, which returns FirebaseInstanceId.getInstance(). The
 * binding is unscoped, so that lookup runs on every request. The module is the only state held,
 * and a null result raises a NullPointerException.
 */
package ru.velsalin.gpsmonitorNew.di;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

public final class PresenterModule_ProvidesFirebaseInstanceIdFactory
    implements Factory<FirebaseInstanceId> {
  private final PresenterModule module;

  public PresenterModule_ProvidesFirebaseInstanceIdFactory(PresenterModule module) {
    this.module = module;
  }

  @Override
  public FirebaseInstanceId get() {
    return
        Preconditions.checkNotNull(
            module.providesFirebaseInstanceId(),
            "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<FirebaseInstanceId> create(PresenterModule module) {
    return new PresenterModule_ProvidesFirebaseInstanceIdFactory(module);
  }
}
