package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class DeviceInfoWindow_ViewBinding implements Unbinder {
  private DeviceInfoWindow target;

  @UiThread
  public DeviceInfoWindow_ViewBinding(DeviceInfoWindow target) {
    // Searches the window's own children.
    this(target, target);
  }

  @UiThread
  public DeviceInfoWindow_ViewBinding(DeviceInfoWindow target, View source) {
    this.target = target;

    // The lookup throws an IllegalStateException naming the field if the id is missing or the view
    // has the wrong class.
    target.avatarCIV = Utils.findRequiredViewAsType(source, R.id.device_avatar_civ, "field 'avatarCIV'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.device_name_view, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceInfoWindow target = this.target;
    // The nulled target reference marks the binding as released, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.avatarCIV = null;
    target.nameView = null;
  }
}
