/*
 * Implements Dagger's MembersInjector for ChooseActionActivity, assigning its model and
 * firebaseInstanceId fields from the two providers. injectMembers fills both fields at once, while
 * each static helper fills one.
 */
package ru.velsalin.gpsmonitorNew.view;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class ChooseActionActivity_MembersInjector implements MembersInjector<ChooseActionActivity> {
  private final Provider<IModel> modelProvider;
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public ChooseActionActivity_MembersInjector(
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<ChooseActionActivity> create(
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new ChooseActionActivity_MembersInjector(modelProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(ChooseActionActivity instance) {
    // A null instance fails right away with a NullPointerException rather than at the first field
    // write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the providers again, so whether instances are shared depends on how the
    // providers are bound.
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectModel(ChooseActionActivity instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectFirebaseInstanceId(ChooseActionActivity instance,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
