/*
 * Fills the fragment's preview surface and toolbar fields from the inflated view and nulls both in
 * unbind, which may run only once before the base binding unbinds.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.view.SurfaceView;
import android.view.View;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the annotated views of QRScannerFragment.
 */
public class QRScannerFragment_ViewBinding extends BaseFragment_ViewBinding {
  private QRScannerFragment target;

  @UiThread
  public QRScannerFragment_ViewBinding(QRScannerFragment target, View source) {
    super(target, source);

    this.target = target;

    // Fails with an error naming previewView if the layout has no SurfaceView with this id.
    target.previewView = Utils.findRequiredViewAsType(source, R.id.preview, "field 'previewView'", SurfaceView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    QRScannerFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.previewView = null;
    target.toolbar = null;

    super.unbind();
  }
}
