/*
 * Assigns the three view fields of ConfirmPermissionsPIC by looking up their ids under a source
 * view, and clears them again in unbind. The fields hold views only between construction and
 * unbind, and unbind may run only once per binding.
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

public class ConfirmPermissionsPIC_ViewBinding implements Unbinder {
  private ConfirmPermissionsPIC target;

  @UiThread
  public ConfirmPermissionsPIC_ViewBinding(ConfirmPermissionsPIC target) {
    // The target is its own source, so the ids are searched within the container's own view tree.
    this(target, target);
  }

  @UiThread
  public ConfirmPermissionsPIC_ViewBinding(ConfirmPermissionsPIC target, View source) {
    this.target = target;

    // If an id is missing or its view has another type, each lookup throws an exception that names
    // the field, rather than leaving the field null.
    target.deviceImgCIV = Utils.findRequiredViewAsType(source, R.id.push_device_img_civ, "field 'deviceImgCIV'", CircleImageView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.push_device_name_view, "field 'deviceNameView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.push_text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ConfirmPermissionsPIC target = this.target;
    // Because target is cleared first, a second unbind throws here instead of nulling the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImgCIV = null;
    target.deviceNameView = null;
    target.textView = null;
  }
}
