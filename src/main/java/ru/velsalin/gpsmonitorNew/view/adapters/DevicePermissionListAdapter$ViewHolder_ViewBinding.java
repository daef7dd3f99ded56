/*
 * Looks up the icon and check box of one DevicePermissionListAdapter row and puts them into its
 * ViewHolder. unbind clears them again and may be called only once.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views of DevicePermissionListAdapter.ViewHolder.
 */
public class DevicePermissionListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DevicePermissionListAdapter.ViewHolder target;

  @UiThread
  public DevicePermissionListAdapter$ViewHolder_ViewBinding(DevicePermissionListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if item_device_permission has no view with this id or the view
    // is of another type. The quoted field name is used in that error.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon_view, "field 'iconView'", ImageView.class);
    target.checkBox = Utils.findRequiredViewAsType(source, R.id.check_box, "field 'checkBox'", CheckBox.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DevicePermissionListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.checkBox = null;
  }
}
