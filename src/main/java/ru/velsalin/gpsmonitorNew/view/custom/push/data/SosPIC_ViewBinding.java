/*
 * Binds the device image and device name views of a SosPIC by id and nulls them on unbind. unbind
 * can be called only once per binding.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.data;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class SosPIC_ViewBinding implements Unbinder {
  private SosPIC target;

  @UiThread
  public SosPIC_ViewBinding(SosPIC target) {
    // The target serves as its own source, so the ids must be found inside its own layout.
    this(target, target);
  }

  @UiThread
  public SosPIC_ViewBinding(SosPIC target, View source) {
    this.target = target;

    target.deviceImgCIV = Utils.findRequiredViewAsType(source, R.id.push_device_img_civ, "field 'deviceImgCIV'", CircleImageView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.push_device_name_view, "field 'deviceNameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SosPIC target = this.target;
    // A second unbind finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImgCIV = null;
    target.deviceNameView = null;
  }
}
