/*
 * Binds the place deletion dialog to its layout. The title and text views go into the target's
 * fields, and the cancel and OK buttons are wired to cancelClicked and okClicked. unbind clears
 * the fields, detaches both listeners and throws if it is called again.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class DeletePlaceConfirmDlg_ViewBinding implements Unbinder {
  private DeletePlaceConfirmDlg target;

  private View cancelBtnView;
  private View okBtnView;

  @UiThread
  public DeletePlaceConfirmDlg_ViewBinding(final DeletePlaceConfirmDlg target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    // Neither button is stored in the target, so cancelBtnView and okBtnView are the only
    // references unbind has for removing the listeners.
    View view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    cancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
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
    // Nulling the stored target before clearing its fields makes a repeat call fail at the check
    // instead of touching already released state.
    DeletePlaceConfirmDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.textView = null;

    cancelBtnView.setOnClickListener(null);
    cancelBtnView = null;
    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
