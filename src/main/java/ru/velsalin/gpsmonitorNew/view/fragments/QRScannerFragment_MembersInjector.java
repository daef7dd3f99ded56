/*
 * Sets the presenter field of a QRScannerFragment from a Provider. injectMembers throws
 * NullPointerException for a null fragment, while the static injectPresenter performs no such
 * check. Every call fetches from the provider again, so the provider decides whether the same
 * presenter is reused.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import dagger.MembersInjector;

import javax.inject.Provider;

import ru.velsalin.gpsmonitorNew.presenter.QRScannerPresenter;

public final class QRScannerFragment_MembersInjector implements MembersInjector<QRScannerFragment> {
    private final Provider<QRScannerPresenter> presenterProvider;

    public QRScannerFragment_MembersInjector(Provider<QRScannerPresenter> presenterProvider) {
        this.presenterProvider = presenterProvider;
    }

    public static MembersInjector<QRScannerFragment> create(
            Provider<QRScannerPresenter> presenterProvider) {
        return new QRScannerFragment_MembersInjector(presenterProvider);
    }

    @Override
    public void injectMembers(QRScannerFragment instance) {
        if (instance == null) {
            throw new NullPointerException("Cannot inject members into a null reference");
        }
        instance.presenter = presenterProvider.get();
    }

    public static void injectPresenter(
            QRScannerFragment instance, Provider<QRScannerPresenter> presenterProvider) {
        instance.presenter = presenterProvider.get();
    }
}
