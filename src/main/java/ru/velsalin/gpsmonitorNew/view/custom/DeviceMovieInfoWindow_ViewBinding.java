/*
 * Sets DeviceMovieInfoWindow's time and device-name text views from a view tree and clears them
 * again on unbind. A binding holds its target until unbind, and unbind may run only once.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of DeviceMovieInfoWindow.
 */
public class DeviceMovieInfoWindow_ViewBinding implements Unbinder {
  private DeviceMovieInfoWindow target;

  @UiThread
  public DeviceMovieInfoWindow_ViewBinding(DeviceMovieInfoWindow target) {
    // The window is itself the view tree searched, which compiles only because
    // DeviceMovieInfoWindow is a View.
    this(target, target);
  }

  @UiThread
  public DeviceMovieInfoWindow_ViewBinding(DeviceMovieInfoWindow target, View source) {
    this.target = target;

    target.timeView = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'timeView'", TextView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.device_name_view, "field 'deviceNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceMovieInfoWindow target = this.target;
    // A second unbind throws here instead of clearing the fields of a target it no longer holds.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.timeView = null;
    target.deviceNameView = null;
  }
}
