/*
 * Gives Dagger a Factory for QRScannerPresenter that forwards each get() to
 * ViewDynamicModule.providesQRScannerPresenter. create() is equivalent to calling the constructor
 * and holds no state beyond the module.
 */
package ru.velsalin.gpsmonitorNew.di.view;

import dagger.internal.Factory;
import dagger.internal.Preconditions;

import ru.velsalin.gpsmonitorNew.presenter.QRScannerPresenter;

public final class ViewDynamicModule_ProvidesQRScannerPresenterFactory implements Factory<QRScannerPresenter> {
  private final ViewDynamicModule module;

  public ViewDynamicModule_ProvidesQRScannerPresenterFactory(ViewDynamicModule module) {
    this.module = module;
  }

  @Override
  public QRScannerPresenter get() {
    // Null from the module surfaces as a NullPointerException with this text rather than being
    // returned.
    return Preconditions.checkNotNull(
        module.providesQRScannerPresenter(), "Cannot return null from a non-@Nullable @Provides method");
  }

  public static Factory<QRScannerPresenter> create(ViewDynamicModule module) {
    return new ViewDynamicModule_ProvidesQRScannerPresenterFactory(module);
  }
}
