/*
 * Supplies MyProfileFragment's presenter field from a Provider, either through an injector
 * instance or through the static injectPresenter call. Each call takes a fresh value from the
 * Provider.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.MyProfilePresenter;

public final class MyProfileFragment_MembersInjector implements MembersInjector<MyProfileFragment> {
    private final Provider<MyProfilePresenter> presenterProvider;

    public MyProfileFragment_MembersInjector(Provider<MyProfilePresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    @Override
    public void injectMembers(MyProfileFragment instance) {
        // injectMembers rejects a null fragment with NullPointerException; injectPresenter has no
        // such check.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static MembersInjector<MyProfileFragment> create(
            Provider<MyProfilePresenter> presenterProvider) {
        return new MyProfileFragment_MembersInjector(presenterProvider);
    }

    public static void injectPresenter(
            MyProfileFragment instance, Provider<MyProfilePresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
