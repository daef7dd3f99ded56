/*
 * Wires the four view fields of a device-list row holder to views in that row and later clears
 * them. The constructor finds each view by id in the row and casts it to the field's type. unbind
 * works only once per instance, because it nulls its own reference before clearing the fields.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class ReviewGroupDeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private ReviewGroupDeviceListAdapter.ViewHolder target;

  @UiThread
  public ReviewGroupDeviceListAdapter$ViewHolder_ViewBinding(ReviewGroupDeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws an exception naming the field if the row has no view with this id, or if
    // the view is of another type, so the row layout must contain all four views.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.banImageButton = Utils.findRequiredViewAsType(source, R.id.ban_ib, "field 'banImageButton'", ImageButton.class);
    target.deleteImageButton = Utils.findRequiredViewAsType(source, R.id.delete_ib, "field 'deleteImageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ReviewGroupDeviceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The reference is nulled before the fields are cleared, so a second unbind call fails at the
    // check above instead of running again.
    this.target = null;

    target.imageView = null;
    target.nameView = null;
    target.banImageButton = null;
    target.deleteImageButton = null;
  }
}
