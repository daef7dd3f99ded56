/*
 * Fills ChoosePhoneNumberDlg's list field and wires its cancel button to cancelClicked. Unbind
 * clears the field and the listener, and it throws if called again.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of ChoosePhoneNumberDlg.
 */
public class ChoosePhoneNumberDlg_ViewBinding implements Unbinder {
  private ChoosePhoneNumberDlg target;

  /**
   * Held only so that unbind can find the button and detach its listener.
   */
  private View cancelBtnView;

  @UiThread
  public ChoosePhoneNumberDlg_ViewBinding(final ChoosePhoneNumberDlg target, View source) {
    this.target = target;

    View view;
    target.phoneNumberListView = Utils.findRequiredViewAsType(source, R.id.phone_number_list, "field 'phoneNumberListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    cancelBtnView = view;
    // Rapid repeated taps are debounced, so the dialog's cancel logic, which dismisses and reports
    // CANCELED, runs once per burst of taps.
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
    ChoosePhoneNumberDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.phoneNumberListView = null;

    // After this a tap on the button does nothing, because the dialog's views are already nulled.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
