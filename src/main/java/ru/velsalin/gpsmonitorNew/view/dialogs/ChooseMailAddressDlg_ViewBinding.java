/*
 * Sets ChooseMailAddressDlg's list field and routes taps on its cancel button to cancelClicked.
 * Unbind reverses both and may run only once.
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
 * Binds the annotated views and click methods of ChooseMailAddressDlg.
 */
public class ChooseMailAddressDlg_ViewBinding implements Unbinder {
  private ChooseMailAddressDlg target;

  /**
   * Kept so that unbind can remove the click listener from the same button.
   */
  private View cancelBtnView;

  @UiThread
  public ChooseMailAddressDlg_ViewBinding(final ChooseMailAddressDlg target, View source) {
    this.target = target;

    View view;
    target.mailAddressListView = Utils.findRequiredViewAsType(source, R.id.mail_address_list, "field 'mailAddressListView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    cancelBtnView = view;
    // The debouncing listener drops a tap that arrives right after another one, so a fast double
    // tap calls cancelClicked once.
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
    ChooseMailAddressDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mailAddressListView = null;

    // Removing the listener stops a later tap from reaching a dialog whose views were released.
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
