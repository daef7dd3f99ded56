package ru.velsalin.gpsmonitorNew.other.jobs;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class CheckNetInfoJob_MembersInjector implements MembersInjector<CheckNetInfoJob> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  public CheckNetInfoJob_MembersInjector(Provider<Context> contextProvider, Provider<IModel> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<CheckNetInfoJob> create(
      Provider<Context> contextProvider, Provider<IModel> modelProvider) {
    return new CheckNetInfoJob_MembersInjector(contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(CheckNetInfoJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
  }

  public static void injectContext(CheckNetInfoJob instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectModel(CheckNetInfoJob instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
