/*
 * Fills MainActivity's injected fields from five providers: the model, two RxJava schedulers, the
 * location helper and the Firebase instance id. injectMembers sets all of them at once, while the
 * static inject methods set one field each. Both write the fields directly, so those fields must
 * stay non-private in MainActivity.
 */
package ru.velsalin.gpsmonitorNew.view;

import com.google.firebase.iid.FirebaseInstanceId;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.location.LocationHelper;
import ru.velsalin.gpsmonitorNew.model.IModel;

import rx.Scheduler;

public final class MainActivity_MembersInjector implements MembersInjector<MainActivity> {
  private final Provider<IModel> modelProvider;
  /**
   * Both schedulers share the type Provider<Scheduler>, so only the argument position tells the UI
   * one from the IO one; swapping them in create or the constructor compiles but runs work on the
   * wrong thread.
   */
  private final Provider<Scheduler> uiThreadProvider;
  private final Provider<Scheduler> ioThreadProvider;
  private final Provider<LocationHelper> locationHelperProvider;
  private final Provider<FirebaseInstanceId> firebaseInstanceIdProvider;

  public MainActivity_MembersInjector(
      Provider<IModel> modelProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    this.modelProvider = modelProvider;
    this.uiThreadProvider = uiThreadProvider;
    this.ioThreadProvider = ioThreadProvider;
    this.locationHelperProvider = locationHelperProvider;
    this.firebaseInstanceIdProvider = firebaseInstanceIdProvider;
  }

  public static MembersInjector<MainActivity> create(
      Provider<IModel> modelProvider,
      Provider<Scheduler> uiThreadProvider,
      Provider<Scheduler> ioThreadProvider,
      Provider<LocationHelper> locationHelperProvider,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    return new MainActivity_MembersInjector(
        modelProvider, uiThreadProvider, ioThreadProvider, locationHelperProvider,
        firebaseInstanceIdProvider);
  }

  @Override
  public void injectMembers(MainActivity instance) {
    // Fails fast on null rather than with a later NullPointerException on the first field write.
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // get() is called once per injection; whether each call returns a new object or a shared one
    // depends on how the provider was bound.
    instance.model = modelProvider.get();
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
    instance.locationHelper = locationHelperProvider.get();
    instance.ioThread = ioThreadProvider.get();
    instance.uiThread = uiThreadProvider.get();
  }

  /**
   * Calls modelProvider.get() without a null check on instance, unlike injectMembers.
   */
  public static void injectModel(MainActivity instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }

  public static void injectFirebaseInstanceId(MainActivity instance,
      Provider<FirebaseInstanceId> firebaseInstanceIdProvider) {
    instance.firebaseInstanceId = firebaseInstanceIdProvider.get();
  }

  public static void injectLocationHelper(MainActivity instance,
      Provider<LocationHelper> locationHelperProvider) {
    instance.locationHelper = locationHelperProvider.get();
  }

  public static void injectIoThread(MainActivity instance, Provider<Scheduler> ioThreadProvider) {
    instance.ioThread = ioThreadProvider.get();
  }

  public static void injectUiThread(MainActivity instance, Provider<Scheduler> uiThreadProvider) {
    instance.uiThread = uiThreadProvider.get();
  }
}
