/*
 * Sets the presenter field of a PlaceInfoFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectPresenter does no null check.
 * Each call asks the provider again, so whether the same presenter comes back depends on that
 * provider.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.PlaceInfoPresenter;

public final class PlaceInfoFragment_MembersInjector implements MembersInjector<PlaceInfoFragment> {
    private final Provider<PlaceInfoPresenter> presenterProvider;

    public PlaceInfoFragment_MembersInjector(Provider<PlaceInfoPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlaceInfoFragment> create(
            Provider<PlaceInfoPresenter> presenterProvider) {
        return new PlaceInfoFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlaceInfoFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            PlaceInfoFragment instance, Provider<PlaceInfoPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
