/*
 * Looks up the eight child views of a ClusterInfoWindow by id, assigns them to its package-visible
 * fields, and clears them on unbind. The one-argument constructor uses the window itself as the
 * search root. The two-argument form lets another view serve as the root.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class ClusterInfoWindow_ViewBinding implements Unbinder {
  private ClusterInfoWindow target;

  @UiThread
  public ClusterInfoWindow_ViewBinding(ClusterInfoWindow target) {
    this(target, target);
  }

  @UiThread
  public ClusterInfoWindow_ViewBinding(ClusterInfoWindow target, View source) {
    this.target = target;

    // Each lookup throws, naming the quoted field, if the id is missing or the view has a
    // different type. A layout lacking any of the eight ids therefore cannot be bound.
    target.myLocationContainer = Utils.findRequiredViewAsType(source, R.id.my_location_container, "field 'myLocationContainer'", ViewGroup.class);
    target.myAvatarCIV = Utils.findRequiredViewAsType(source, R.id.my_avatar_civ, "field 'myAvatarCIV'", CircleImageView.class);
    target.devicesContainer = Utils.findRequiredViewAsType(source, R.id.devices_container, "field 'devicesContainer'", ViewGroup.class);
    target.devicesCountView = Utils.findRequiredViewAsType(source, R.id.devices_count_view, "field 'devicesCountView'", TextView.class);
    target.placesContainer = Utils.findRequiredViewAsType(source, R.id.places_container, "field 'placesContainer'", ViewGroup.class);
    target.placesCountView = Utils.findRequiredViewAsType(source, R.id.places_count_view, "field 'placesCountView'", TextView.class);
    target.deviceMoviesContainer = Utils.findRequiredViewAsType(source, R.id.device_movies_container, "field 'deviceMoviesContainer'", ViewGroup.class);
    target.deviceMoviesCountView = Utils.findRequiredViewAsType(source, R.id.device_movies_count_view, "field 'deviceMoviesCountView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ClusterInfoWindow target = this.target;
    // Makes unbind single-use: the first call nulls target, and any later call throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Nulling every field drops the window's references to the views that were bound.
    target.myLocationContainer = null;
    target.myAvatarCIV = null;
    target.devicesContainer = null;
    target.devicesCountView = null;
    target.placesContainer = null;
    target.placesCountView = null;
    target.deviceMoviesContainer = null;
    target.deviceMoviesCountView = null;
  }
}
