/*
 * Fills GroupServicePIC's image, name and text fields from ids under a source view, and nulls them
 * on unbind. The one-argument form uses the push view itself as the source, matching the
 * bind(this, this) call in PushDataContainer.init.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class GroupServicePIC_ViewBinding implements Unbinder {
  private GroupServicePIC target;

  @UiThread
  public GroupServicePIC_ViewBinding(GroupServicePIC target) {
    this(target, target);
  }

  @UiThread
  public GroupServicePIC_ViewBinding(GroupServicePIC target, View source) {
    this.target = target;

    // A missing id or a wrong view type fails here, during init, rather than later in showData.
    target.groupImgCIV = Utils.findRequiredViewAsType(source, R.id.push_group_img_civ, "field 'groupImgCIV'", CircleImageView.class);
    target.groupNameView = Utils.findRequiredViewAsType(source, R.id.push_group_name_view, "field 'groupNameView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.push_text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    GroupServicePIC target = this.target;
    // Unbinding twice throws, because the first call already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.groupImgCIV = null;
    target.groupNameView = null;
    target.textView = null;
  }
}
