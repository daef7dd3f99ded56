/*
 * Hooks a ShareGroupCodeDlg to its layout. The constructor assigns the code text view to the
 * dialog's codeView, and routes clicks on the share and OK buttons to shareClicked and okClicked
 * through debouncing listeners. unbind, allowed once, nulls codeView, detaches both listeners and
 * drops the held buttons.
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

public class ShareGroupCodeDlg_ViewBinding implements Unbinder {
  private ShareGroupCodeDlg target;

  private View view2131296627;

  private View view2131296530;

  /**
   * Must run on the UI thread. A missing id, or a code_view that is not a TextView, throws with
   * the field or method name in the message.
   */
  @UiThread
  public ShareGroupCodeDlg_ViewBinding(final ShareGroupCodeDlg target, View source) {
    this.target = target;

    View view;
    target.codeView = Utils.findRequiredViewAsType(source, R.id.code_view, "field 'codeView'", TextView.class);
    view = Utils.findRequiredView(source, R.id.share_code_btn, "method 'shareClicked'");
    view2131296627 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.shareClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    view2131296530 = view;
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
    // The local copy keeps codeView clearable after this.target is nulled.
    ShareGroupCodeDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.codeView = null;

      view2131296627.setOnClickListener(null);
    view2131296627 = null;
      view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
