package ru.velsalin.gpsmonitorNew.other.jobs;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class UpdateFencesJob_MembersInjector implements MembersInjector<UpdateFencesJob> {
  private final Provider<Context> contextProvider;

  private final Provider<IModel> modelProvider;

  public UpdateFencesJob_MembersInjector(Provider<Context> contextProvider, Provider<IModel> modelProvider) {
    this.contextProvider = contextProvider;
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<UpdateFencesJob> create(
      Provider<Context> contextProvider, Provider<IModel> modelProvider) {
    return new UpdateFencesJob_MembersInjector(contextProvider, modelProvider);
  }

  @Override
  public void injectMembers(UpdateFencesJob instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.context = contextProvider.get();
    instance.model = modelProvider.get();
  }

  public static void injectContext(UpdateFencesJob instance, Provider<Context> contextProvider) {
    instance.context = contextProvider.get();
  }

  public static void injectModel(UpdateFencesJob instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
