/*
 * Wires the OK and Cancel buttons of an inflated layout to okClicked and cancelClicked on a
 * PhonePermissionsRationaleDlg. It keeps each button so that unbind can detach its listener and
 * drop the reference. The constructor does the wiring, and unbind may run once after it.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PhonePermissionsRationaleDlg_ViewBinding implements Unbinder {
  private PhonePermissionsRationaleDlg target;

  private View view2131296530;

  private View view2131296335;

  /**
   * Must run on the UI thread. findRequiredView throws if either button id is absent from source,
   * and its message names the handler method.
   */
  @UiThread
  public PhonePermissionsRationaleDlg_ViewBinding(final PhonePermissionsRationaleDlg target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    view2131296335 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A second unbind call fails here instead of touching the buttons, which are already nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

      view2131296530.setOnClickListener(null);
    view2131296530 = null;
      view2131296335.setOnClickListener(null);
    view2131296335 = null;
  }
}
