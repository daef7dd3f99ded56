/*
 * Binds GrantPermissionsFragment's container, toolbar, device image, device name and permission
 * list to the inflated layout. Here the toolbar is a plain support Toolbar and the image is a
 * CircleImageView. unbind nulls these five fields and then lets the parent binding clear
 * BaseFragment's own fields. A repeated unbind throws because target is already null.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of GrantPermissionsFragment.
 */
public class GrantPermissionsFragment_ViewBinding extends BaseFragment_ViewBinding {
  private GrantPermissionsFragment target;

  @UiThread
  public GrantPermissionsFragment_ViewBinding(GrantPermissionsFragment target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // Unlike the other screens, this one looks the toolbar up as the support library's Toolbar
    // class, so the layout must hold one that casts to it.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
    // This throws with the field's name if the view is absent or is not a CircleImageView.
    target.deviceImageView = Utils.findRequiredViewAsType(source, R.id.device_image_view, "field 'deviceImageView'", CircleImageView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.device_name_view, "field 'deviceNameView'", TextView.class);
    // The list is looked up by R.id.permission_list, not the R.id.list that the other list screens
    // use.
    target.permissionListView = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionListView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    GrantPermissionsFragment target = this.target;
    // A null target means the bindings were already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.toolbar = null;
    target.deviceImageView = null;
    target.deviceNameView = null;
    target.permissionListView = null;

    // The parent binding runs after this class's fields are nulled, which mirrors the order in the
    // constructor.
    super.unbind();
  }
}
