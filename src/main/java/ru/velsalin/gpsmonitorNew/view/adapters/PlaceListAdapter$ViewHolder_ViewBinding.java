/*
 * Connects the image, name, show-location and delete-button fields of a PlaceListAdapter row
 * holder to views in its row, and clears them on unbind. All four lookups are required, so the row
 * must contain image_view, name_view, show_location_btn and delete_ib with matching widget types,
 * or the constructor throws.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PlaceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PlaceListAdapter.ViewHolder target;

  @UiThread
  public PlaceListAdapter$ViewHolder_ViewBinding(PlaceListAdapter.ViewHolder target, View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.showLocationBtn = Utils.findRequiredViewAsType(source, R.id.show_location_btn, "field 'showLocationBtn'", ImageButton.class);
    target.deleteImageButton = Utils.findRequiredViewAsType(source, R.id.delete_ib, "field 'deleteImageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // A second unbind throws, because target is set to null before the fields are cleared.
    this.target = null;

    target.imageView = null;
    target.nameView = null;
    target.showLocationBtn = null;
    target.deleteImageButton = null;
  }
}
