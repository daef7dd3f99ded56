/*
 * Sets the presenter field of a PlaceListFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectPresenter skips that check.
 * Each call asks the provider for a presenter again, so the provider decides whether instances are
 * shared.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.PlaceListPresenter;

public final class PlaceListFragment_MembersInjector implements MembersInjector<PlaceListFragment> {
    private final Provider<PlaceListPresenter> presenterProvider;

    public PlaceListFragment_MembersInjector(Provider<PlaceListPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<PlaceListFragment> create(
            Provider<PlaceListPresenter> presenterProvider) {
        return new PlaceListFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(PlaceListFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            PlaceListFragment instance, Provider<PlaceListPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
