/*
 * Binds PlaceInfoWindow's name view by id from a source hierarchy and nulls it on unbind; no
 * listeners are involved.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PlaceInfoWindow_ViewBinding implements Unbinder {
  private PlaceInfoWindow target;

  @UiThread
  public PlaceInfoWindow_ViewBinding(PlaceInfoWindow target) {
    this(target, target);
  }

  @UiThread
  public PlaceInfoWindow_ViewBinding(PlaceInfoWindow target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is missing or the view is not a
    // TextView.
    target.nameView = Utils.findRequiredViewAsType(source, R.id.place_name_view, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PlaceInfoWindow target = this.target;
    // A repeated unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nameView = null;
  }
}
