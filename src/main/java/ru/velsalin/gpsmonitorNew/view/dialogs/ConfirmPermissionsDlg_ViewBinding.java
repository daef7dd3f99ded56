/*
 * Binds the permissions confirmation dialog to its layout. The title, permission list and edit
 * checkbox go into the target's fields, and the OK button is wired only to okClicked. unbind
 * clears the fields and detaches that listener, and throws if the binding was already released.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class ConfirmPermissionsDlg_ViewBinding implements Unbinder {
  private ConfirmPermissionsDlg target;

  private View okBtnView;

  @UiThread
  public ConfirmPermissionsDlg_ViewBinding(final ConfirmPermissionsDlg target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
    target.permissionListView = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionListView'", RecyclerView.class);
    target.editCB = Utils.findRequiredViewAsType(source, R.id.edit_cb, "field 'editCB'", CheckBox.class);
    // No target field holds the OK button, so okBtnView is the only reference unbind has for
    // removing its listener.
    View view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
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
    ConfirmPermissionsDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling target first makes a repeated unbind throw at the check above instead of clearing
    // fields twice.
    this.target = null;

    target.titleView = null;
    target.permissionListView = null;
    target.editCB = null;

    okBtnView.setOnClickListener(null);
    okBtnView = null;
  }
}
