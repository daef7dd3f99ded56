/*
 * Fills the fragment's toolbar and list fields and wires the add button so that a click calls
 * addPlaceClicked; unbind removes the listener and clears every field before the base binding
 * unbinds.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the annotated views and click methods of PlaceListFragment.
 */
public class PlaceListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private PlaceListFragment target;

  /**
   * Kept so unbind can detach the listener from the same view.
   */
  private View addItemIbView;

  @UiThread
  public PlaceListFragment_ViewBinding(final PlaceListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    // The button gets no field on the fragment; it is looked up only to attach the click handler,
    // and the lookup fails if the layout lacks it.
    view = Utils.findRequiredView(source, R.id.add_item_ib, "method 'addPlaceClicked'");
    addItemIbView = view;
    // The debouncing listener drops clicks that arrive while one is already being handled, so a
    // rapid double tap calls addPlaceClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addPlaceClicked();
      }
    });
  }

  @Override
  public void unbind() {
    PlaceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.listView = null;

    // Removing the listener stops the view from reaching the fragment through the anonymous class
    // that captures target.
    addItemIbView.setOnClickListener(null);
    addItemIbView = null;

    super.unbind();
  }
}
