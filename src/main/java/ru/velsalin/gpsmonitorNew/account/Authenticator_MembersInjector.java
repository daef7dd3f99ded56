/*
 * Fills Authenticator's injected model field from a Provider. create only wraps the provider, and
 * injectMembers rejects a null target with NullPointerException before pulling a value from it.
 * The static injectModel sets the same field without the null check.
 */
package ru.velsalin.gpsmonitorNew.account;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class Authenticator_MembersInjector implements MembersInjector<Authenticator> {
  private final Provider<IModel> modelProvider;

  public Authenticator_MembersInjector(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<Authenticator> create(Provider<IModel> modelProvider) {
    return new Authenticator_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(Authenticator instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    // Each call asks the provider again, so whether instances share one model depends on that
    // provider.
    instance.model = modelProvider.get();
  }

  public static void injectModel(Authenticator instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
