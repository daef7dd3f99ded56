/*
 * Dagger member injector that fills five fields of a Model: the API interface, the other
 * interface, UI and IO Schedulers and a Context. injectMembers sets all five in one go, calling
 * each Provider's get() once per injection. The static injectX methods each set a single field and
 * skip the null check. Because it assigns the fields directly, those Model fields must stay
 * non-private and the class must stay in the same package.
 */
package ru.velsalin.gpsmonitorNew.model;

import android.content.Context;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.model.api.ApiInterface;
import ru.velsalin.gpsmonitorNew.model.other.OtherInterface;

import rx.Scheduler;

public final class Model_MembersInjector implements MembersInjector<Model> {
    /**
     * The Providers themselves are held, not their values, so every injection asks for a fresh
     * get(). Whether that yields a new object depends on the provider's scope.
     */
    private final Provider<ApiInterface> apiInterfaceProvider;

    private final Provider<OtherInterface> otherInterfaceProvider;

    /**
     * uiThreadProvider and ioThreadProvider have the same type, so only their position tells them
     * apart. Swapping those two constructor arguments would silently swap the UI and IO
     * schedulers.
     */
    private final Provider<Scheduler> uiThreadProvider;

    private final Provider<Scheduler> ioThreadProvider;

    private final Provider<Context> contextProvider;

    public Model_MembersInjector(
            Provider<ApiInterface> apiInterfaceProvider,
            Provider<OtherInterface> otherInterfaceProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Scheduler> ioThreadProvider,
            Provider<Context> contextProvider) {
        this.apiInterfaceProvider = apiInterfaceProvider;
        this.otherInterfaceProvider = otherInterfaceProvider;
        this.uiThreadProvider = uiThreadProvider;
        this.ioThreadProvider = ioThreadProvider;
        this.contextProvider = contextProvider;
    }

    public static MembersInjector<Model> create(
            Provider<ApiInterface> apiInterfaceProvider,
            Provider<OtherInterface> otherInterfaceProvider,
            Provider<Scheduler> uiThreadProvider,
            Provider<Scheduler> ioThreadProvider,
            Provider<Context> contextProvider) {
        return new Model_MembersInjector(
                apiInterfaceProvider,
                otherInterfaceProvider,
                uiThreadProvider,
                ioThreadProvider,
                contextProvider);
    }

    @Override
    public void injectMembers(Model instance) {
        // A null Model is rejected with an explicit NullPointerException before any provider is
        // called.
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.apiInterface = apiInterfaceProvider.get();
        instance.otherInterface = otherInterfaceProvider.get();
        instance.uiThread = uiThreadProvider.get();
        instance.ioThread = ioThreadProvider.get();
        instance.context = contextProvider.get();
    }

    /**
     * The static single-field setters have no null check, so a null instance fails on the field
     * write.
     */
    public static void injectApiInterface(Model instance, Provider<ApiInterface> apiInterfaceProvider) {
        instance.apiInterface = apiInterfaceProvider.get();
    }

    public static void injectOtherInterface(
            Model instance, Provider<OtherInterface> otherInterfaceProvider) {
        instance.otherInterface = otherInterfaceProvider.get();
    }

    public static void injectUiThread(Model instance, Provider<Scheduler> uiThreadProvider) {
        instance.uiThread = uiThreadProvider.get();
    }

    public static void injectIoThread(Model instance, Provider<Scheduler> ioThreadProvider) {
        instance.ioThread = ioThreadProvider.get();
    }

    public static void injectContext(Model instance, Provider<Context> contextProvider) {
        instance.context = contextProvider.get();
    }
}
