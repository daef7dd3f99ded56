package ru.velsalin.gpsmonitorNew.other.helpers;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.IModel;

public final class LocationsSender_MembersInjector implements MembersInjector<LocationsSender> {
  private final Provider<IModel> modelProvider;

  public LocationsSender_MembersInjector(Provider<IModel> modelProvider) {
    this.modelProvider = modelProvider;
  }

  public static MembersInjector<LocationsSender> create(Provider<IModel> modelProvider) {
    return new LocationsSender_MembersInjector(modelProvider);
  }

  @Override
  public void injectMembers(LocationsSender instance) {
    if (instance == null) {
      throw new NullPointerException("Cannot inject members into a null reference");
    }
    instance.model = modelProvider.get();
  }

  public static void injectModel(LocationsSender instance, Provider<IModel> modelProvider) {
    instance.model = modelProvider.get();
  }
}
