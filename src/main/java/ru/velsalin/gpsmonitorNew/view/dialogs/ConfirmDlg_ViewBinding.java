/*
 * Binds a confirmation dialog to its layout. The header, container, inputs area, OK button and
 * loading area go into the target's fields, and OK and cancel clicks go to its okClicked and
 * cancelClicked. unbind clears both the fields and the listeners, and throws if it is called
 * twice.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class ConfirmDlg_ViewBinding implements Unbinder {
  private ConfirmDlg target;

  private View okBtnView;
  private View cancelBtnView;

  @UiThread
  public ConfirmDlg_ViewBinding(final ConfirmDlg target, View source) {
    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.headerLbl = Utils.findRequiredViewAsType(source, R.id.header_view, "field 'headerLbl'", TextView.class);
    target.inputsContainer = Utils.findRequiredViewAsType(source, R.id.inputs_container, "field 'inputsContainer'", LinearLayout.class);
    // The OK button is both stored in okButton and wired to okClicked, so the target can reach the
    // button directly while its clicks still go through this listener.
    View view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okButton' and method 'okClicked'");
    target.okButton = Utils.castView(view, R.id.ok_btn, "field 'okButton'", Button.class);
    okBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
    target.loadingContainer = Utils.findRequiredViewAsType(source, R.id.loading_container, "field 'loadingContainer'", ViewGroup.class);
    // Cancel has a handler but no target field, so the view is kept only in cancelBtnView and is
    // never written to the target.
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
    ConfirmDlg target = this.target;
    // Nulling target before clearing fields makes any second unbind call fail here rather than
    // partway through.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.headerLbl = null;
    target.inputsContainer = null;
    target.okButton = null;
    target.loadingContainer = null;

    // Detaching both listeners releases the closures that capture the target.
    okBtnView.setOnClickListener(null);
    okBtnView = null;
    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
  }
}
