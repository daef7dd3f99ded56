/*
 * Wires the rationale dialog's OK and cancel buttons to its okClicked and cancelClicked handlers;
 * no view fields are bound. unbind throws on a second call, then removes both listeners and drops
 * the stored button views.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class ContactsPermissionsRationaleDlg_ViewBinding implements Unbinder {
  private ContactsPermissionsRationaleDlg target;

  private View okBtnView;
  private View cancelBtnView;

  @UiThread
  public ContactsPermissionsRationaleDlg_ViewBinding(final ContactsPermissionsRationaleDlg target, View source) {
    this.target = target;

    // Each button is kept in a field only so that unbind can detach its listener later.
    View view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    cancelBtnView = view;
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
    // The target has no bound fields, so unbind checks the field directly and clears it, which
    // makes any later call fail.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
