/*
 * Fills the two injected fields of a SyncAdapter, its model and its Firebase instance id, from
 * stored providers. The constructor and create only capture the providers, and no value is read
 * until injectMembers or one of the static single-field injectors runs.
 */
package ru.velsalin.gpsmonitorNew.other.sync;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class SyncAdapter_MembersInjector implements MembersInjector<SyncAdapter> {
  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public SyncAdapter_MembersInjector(
      Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<SyncAdapter> create(
      Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new SyncAdapter_MembersInjector(modelProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(SyncAdapter instance) {
    // A null target is rejected before any provider is touched, so a failed call leaves both
    // providers unread.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  /**
   * Sets only the model field and calls get() on the provider passed in, not on one held by this
   * injector.
   */
  public static void injectModel(SyncAdapter instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectFirebaseInstanceId(
      SyncAdapter instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
