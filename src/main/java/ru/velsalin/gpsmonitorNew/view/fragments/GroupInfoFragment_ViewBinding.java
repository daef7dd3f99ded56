/*
 * Finds GroupInfoFragment's six view fields in the inflated layout after the base class has bound
 * its own, and clears them again on unbind. Utils.findRequiredViewAsType fails when an id is
 * missing or the view has another type, so the layout must contain every listed id. The stored
 * target makes unbind work once only.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class GroupInfoFragment_ViewBinding extends BaseFragmentWithMap_ViewBinding {
  private GroupInfoFragment target;

  @UiThread
  public GroupInfoFragment_ViewBinding(GroupInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.deviceListContainer = Utils.findRequiredViewAsType(source, R.id.device_list_container, "field 'deviceListContainer'", ViewGroup.class);
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListView'", RecyclerView.class);
    target.deviceListLoading = Utils.findRequiredViewAsType(source, R.id.device_list_loading, "field 'deviceListLoading'", ProgressBar.class);
    target.deviceListLoadingError = Utils.findRequiredViewAsType(source, R.id.device_list_loading_error, "field 'deviceListLoadingError'", TextView.class);
    target.deviceListLoadingMore = Utils.findRequiredViewAsType(source, R.id.device_list_loading_more, "field 'deviceListLoadingMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    GroupInfoFragment target = this.target;
    // A second unbind throws because the target was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.deviceListContainer = null;
    target.deviceListView = null;
    target.deviceListLoading = null;
    target.deviceListLoadingError = null;
    target.deviceListLoadingMore = null;

    // This class's fields are cleared first, then the base class clears its own.
    super.unbind();
  }
}
