/*
 * Looks up the four views that GroupMessagePIC displays and stores them in its fields, then nulls
 * them in unbind. Both avatars are CircleImageView and both labels are TextView; a lookup with a
 * different class fails.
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

public class GroupMessagePIC_ViewBinding implements Unbinder {
  private GroupMessagePIC target;

  @UiThread
  public GroupMessagePIC_ViewBinding(GroupMessagePIC target) {
    // The container doubles as the source, so lookups stay inside its inflated children.
    this(target, target);
  }

  @UiThread
  public GroupMessagePIC_ViewBinding(GroupMessagePIC target, View source) {
    this.target = target;

    // Each id is required. If push_group_img_civ, for example, is absent, construction throws
    // instead of leaving groupImgCIV null for showData to trip over.
    target.groupImgCIV = Utils.findRequiredViewAsType(source, R.id.push_group_img_civ, "field 'groupImgCIV'", CircleImageView.class);
    target.groupNameView = Utils.findRequiredViewAsType(source, R.id.push_group_name_view, "field 'groupNameView'", TextView.class);
    target.deviceImgCIV = Utils.findRequiredViewAsType(source, R.id.push_device_img_civ, "field 'deviceImgCIV'", CircleImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.push_text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupMessagePIC target = this.target;
    // The null check turns a second unbind into an IllegalStateException; clearing target first is
    // what makes that check work.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupImgCIV = null;
    target.groupNameView = null;
    target.deviceImgCIV = null;
    target.textView = null;
  }
}
