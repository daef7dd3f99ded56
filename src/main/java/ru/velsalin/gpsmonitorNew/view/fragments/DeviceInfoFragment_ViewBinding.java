/*
 * Sets DeviceInfoFragment's container from the layout. Everything else comes from
 * BaseFragmentWithMap_ViewBinding, which the super calls run first on bind and last on unbind.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of DeviceInfoFragment.
 */
public class DeviceInfoFragment_ViewBinding extends BaseFragmentWithMap_ViewBinding {
  private DeviceInfoFragment target;

  @UiThread
  public DeviceInfoFragment_ViewBinding(DeviceInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    // This throws with the field's name if R.id.container is absent or is not a ViewGroup.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
  }

  @Override
  public void unbind() {
    DeviceInfoFragment target = this.target;
    // Clearing target here makes a repeated unbind fail instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;

    super.unbind();
  }
}
