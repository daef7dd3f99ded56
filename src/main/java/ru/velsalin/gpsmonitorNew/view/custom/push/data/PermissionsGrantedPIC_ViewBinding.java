/*
 * Connects the six view fields of a PermissionsGrantedPIC to child views of a source view, and
 * clears them again on unbind. The constructor looks up each id with Utils.findRequiredViewAsType,
 * which fails at once if a view is missing or has another type. unbind nulls every field so the
 * target stops holding the views, and it can run only once per binding.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class PermissionsGrantedPIC_ViewBinding implements Unbinder {
  private PermissionsGrantedPIC target;

  @UiThread
  public PermissionsGrantedPIC_ViewBinding(PermissionsGrantedPIC target) {
    // With one argument the target is also the source, so each id is searched in the target's own
    // view tree.
    this(target, target);
  }

  @UiThread
  public PermissionsGrantedPIC_ViewBinding(PermissionsGrantedPIC target, View source) {
    this.target = target;

    // The quoted field description only appears in the error message when the lookup fails.
    target.deviceImgCIV = Utils.findRequiredViewAsType(source, R.id.push_device_img_civ, "field 'deviceImgCIV'", CircleImageView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.push_device_name_view, "field 'deviceNameView'", TextView.class);
    target.permissionsDeniedView = Utils.findRequiredViewAsType(source, R.id.push_permissions_denied, "field 'permissionsDeniedView'", TextView.class);
    target.locationPermissionView = Utils.findRequiredViewAsType(source, R.id.push_location_permission, "field 'locationPermissionView'", TextView.class);
    target.permissionListContainer = Utils.findRequiredViewAsType(source, R.id.push_permission_list_container, "field 'permissionListContainer'", ViewGroup.class);
    target.permissionListView = Utils.findRequiredViewAsType(source, R.id.push_permission_list, "field 'permissionListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PermissionsGrantedPIC target = this.target;
    // target is nulled before the fields are cleared, so a second unbind reaches this check and
    // throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImgCIV = null;
    target.deviceNameView = null;
    target.permissionsDeniedView = null;
    target.locationPermissionView = null;
    target.permissionListContainer = null;
    target.permissionListView = null;
  }
}
