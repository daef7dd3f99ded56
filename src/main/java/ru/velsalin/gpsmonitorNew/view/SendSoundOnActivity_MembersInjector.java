/*
 * Fills the three @Inject fields of SendSoundOnActivity from providers given at creation.
 * injectMembers asks each provider for a new value on every call, so whether instances are shared
 * depends on how each provider is scoped. The static injectX methods each set a single field. All
 * of them write the package-private fields directly, so this class must stay in the activity's
 * package.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.content.Context;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

/**
 * Holds one provider per injected field of the activity.
 */
public final class SendSoundOnActivity_MembersInjector implements MembersInjector<SendSoundOnActivity> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public SendSoundOnActivity_MembersInjector(
      Provider<Context> contextProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<SendSoundOnActivity> create(
      Provider<Context> contextProvider,
      Provider<IModel> modelProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new SendSoundOnActivity_MembersInjector(
        contextProvider, modelProvider, firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(SendSoundOnActivity instance) {
    // A null instance is rejected before any provider is called, so no provider work is wasted.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Fields are set in the order context, model, firebaseInstanceId. If a provider throws, the
    // fields after it are left unset.
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  /**
   * Unlike injectMembers, these helpers do not check the instance for null.
   */
  public static void injectContext(SendSoundOnActivity instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectModel(SendSoundOnActivity instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectFirebaseInstanceId(
      SendSoundOnActivity instance, Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }
}
