/*
 * Routes clicks on the OK button of an inflated layout to okClicked on a
 * StoragePermissionsRationaleDlg. It keeps the button so that unbind can remove the listener.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class StoragePermissionsRationaleDlg_ViewBinding implements Unbinder {
  private StoragePermissionsRationaleDlg target;

  private View view2131296530;

  /**
   * Must run on the UI thread; throws if source has no ok_btn view.
   */
  @UiThread
  public StoragePermissionsRationaleDlg_ViewBinding(final StoragePermissionsRationaleDlg target, View source) {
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
  }

  @Override
  @CallSuper
  public void unbind() {
    // unbind works once; a second call throws here rather than dereferencing the nulled button.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

      view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
