/*
 * Looks up the name text and the delete button of one TrackingPlaceListAdapter row and puts them
 * into its ViewHolder. unbind clears them again and may be called only once.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views of TrackingPlaceListAdapter.ViewHolder.
 */
public class TrackingPlaceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private TrackingPlaceListAdapter.ViewHolder target;

  @UiThread
  public TrackingPlaceListAdapter$ViewHolder_ViewBinding(TrackingPlaceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws if item_tracking_place lacks the id or the view has another type. The quoted field
    // name is used in that error.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.deleteBtn = Utils.findRequiredViewAsType(source, R.id.delete_btn, "field 'deleteBtn'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    TrackingPlaceListAdapter.ViewHolder target = this.target;
    // A second unbind throws rather than silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
    target.deleteBtn = null;
  }
}
