/*
 * Sets QRDlg's image view and sends taps on its OK button to okClicked. Unbind releases both, and
 * it may run only once.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of QRDlg.
 */
public class QRDlg_ViewBinding implements Unbinder {
  private QRDlg target;

  /**
   * Held only so that unbind can detach the listener.
   */
  private View okBtnView;

  @UiThread
  public QRDlg_ViewBinding(final QRDlg target, View source) {
    this.target = target;

    View view;
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    // The OK button is looked up just to attach the click handler; the dialog gets no field for
    // it.
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    QRDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;

    // Detaching the listener keeps a late tap from calling okClicked on a dialog whose image view
    // is already null.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
