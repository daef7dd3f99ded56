/*
 * Sets HomeFragment's list from the layout. The map-related fields come from
 * BaseFragmentWithMap_ViewBinding, which runs first on bind and last on unbind.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of HomeFragment.
 */
public class HomeFragment_ViewBinding extends BaseFragmentWithMap_ViewBinding {
  private HomeFragment target;

  @UiThread
  public HomeFragment_ViewBinding(HomeFragment target, View source) {
    super(target, source);

    this.target = target;

    // This throws with the field's name if R.id.list is absent or is not a RecyclerView.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    HomeFragment target = this.target;
    // Clearing target makes a second unbind throw instead of running the cleanup again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;

    super.unbind();
  }
}
