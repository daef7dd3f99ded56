/*
 * Looks up the avatar, name and text views of MessagePIC by id under a source view, stores them in
 * its fields, and nulls the fields again on unbind.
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

public class MessagePIC_ViewBinding implements Unbinder {
  private MessagePIC target;

  @UiThread
  public MessagePIC_ViewBinding(MessagePIC target) {
    // The one-argument form uses the container as both target and search root.
    this(target, target);
  }

  @UiThread
  public MessagePIC_ViewBinding(MessagePIC target, View source) {
    this.target = target;

    // findRequiredViewAsType throws with the field name in its message if the view is missing or
    // not a CircleImageView.
    target.deviceImgCIV = Utils.findRequiredViewAsType(source, R.id.push_device_img_civ, "field 'deviceImgCIV'", CircleImageView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.push_device_name_view, "field 'deviceNameView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.push_text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessagePIC target = this.target;
    // Clearing target before the fields makes a repeat unbind throw instead of silently
    // succeeding.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.deviceImgCIV = null;
    target.deviceNameView = null;
    target.textView = null;
  }
}
