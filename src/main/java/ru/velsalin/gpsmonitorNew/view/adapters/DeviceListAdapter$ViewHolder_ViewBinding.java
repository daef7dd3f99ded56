/*
 * Fills a DeviceListAdapter.ViewHolder's image and name fields from the row view and later clears
 * them. Unbind works only once.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class DeviceListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DeviceListAdapter.ViewHolder target;

  @UiThread
  public DeviceListAdapter$ViewHolder_ViewBinding(DeviceListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is absent from the layout or the view has another
    // type, so an item_device layout change must keep both ids.
    target.imageCIV = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageCIV'", ImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DeviceListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Nulling the target first makes any second unbind throw instead of silently clearing nothing.
    this.target = null;

    target.imageCIV = null;
    target.nameView = null;
  }
}
