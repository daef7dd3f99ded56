/*
 * Wires the layout views into the fragment's fields and attaches debounced click listeners that
 * call showMyDeviceMarker and getMyMoviesClicked, on top of the base binding. unbind reverses
 * this: it nulls each field, detaches both listeners and then delegates to the base class. A
 * second unbind throws because the target was already cleared.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.DeviceInfoContainer;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

public class BaseFragmentWithMap_ViewBinding extends BaseFragment_ViewBinding {
  private BaseFragmentWithMap target;

  /**
   * Kept so that unbind can detach the two click listeners.
   */
  private View myPositionView, getMyMoviesView;

  @UiThread
  public BaseFragmentWithMap_ViewBinding(final BaseFragmentWithMap target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // Each required lookup throws if the id is missing or the view has another type, so a layout
    // lacking any of these ids fails at bind time.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.mapContainer = Utils.findRequiredViewAsType(source, R.id.map_container, "field 'mapContainer'", FrameLayout.class);
    target.permissionListView = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionListView'", RecyclerView.class);
    target.grantPermissionsBtn = Utils.findRequiredViewAsType(source, R.id.grant_permissions_btn, "field 'grantPermissionsBtn'", Button.class);
    target.deviceInfoContainer = Utils.findRequiredViewAsType(source, R.id.device_info_container, "field 'deviceInfoContainer'", DeviceInfoContainer.class);
    target.mapMenu = Utils.findRequiredViewAsType(source, R.id.map_menu, "field 'mapMenu'", ViewGroup.class);
    view = Utils.findRequiredView(source, R.id.my_position_ib, "method 'showMyDeviceMarker'");
    myPositionView = view;
    // DebouncingOnClickListener drops a rapid repeated click, so a double tap does not open two
    // interval dialogs.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showMyDeviceMarker();
      }
    });
    view = Utils.findRequiredView(source, R.id.get_my_movies_ib, "method 'getMyMoviesClicked'");
    getMyMoviesView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.getMyMoviesClicked();
      }
    });
  }

  @Override
  public void unbind() {
    BaseFragmentWithMap target = this.target;
    // Clearing the target first makes a repeated unbind fail at once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.mapContainer = null;
    target.permissionListView = null;
    target.grantPermissionsBtn = null;
    target.deviceInfoContainer = null;
    target.mapMenu = null;

    myPositionView.setOnClickListener(null);
    myPositionView = null;
    getMyMoviesView.setOnClickListener(null);
    getMyMoviesView = null;

    // Base bindings are cleared last, after this subclass's own.
    super.unbind();
  }
}
