/*
 * Sets LoginActivity's two injected fields, the model and the Firebase instance id, from
 * Providers. create only wraps the two providers. injectMembers throws NullPointerException for a
 * null activity, and otherwise pulls one value from each provider, model first. The two static
 * helpers each set a single field without the null check. Each get() asks its provider again, so
 * whether the activity shares an instance with other objects depends on that provider.
 */
package ru.velsalin.gpsmonitorNew.account;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class LoginActivity_MembersInjector implements MembersInjector<LoginActivity> {
  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public LoginActivity_MembersInjector(
      Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<LoginActivity> create(
      Provider<IModel> modelProvider, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new LoginActivity_MembersInjector(modelProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(LoginActivity instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectModel(LoginActivity instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectFirebaseInstanceId(
      LoginActivity instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
