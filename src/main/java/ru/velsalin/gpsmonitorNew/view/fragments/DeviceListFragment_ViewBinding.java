/*
 * Binds DeviceListFragment's list, toolbar and add button, and routes a click on the add button to
 * the fragment's addClicked. The button's view is kept in this binding so that unbind can remove
 * the click listener. The parent binding handles BaseFragment's fields first on bind and last on
 * unbind.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.design.widget.FloatingActionButton;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the annotated views and click methods of DeviceListFragment.
 */
public class DeviceListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DeviceListFragment target;

  private View addView;

  @UiThread
  public DeviceListFragment_ViewBinding(final DeviceListFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // A single lookup serves both the addBtn field and the addClicked handler, so the button is
    // found only once.
    view = Utils.findRequiredView(source, R.id.add, "field 'addBtn' and method 'addClicked'");
    target.addBtn = Utils.castView(view, R.id.add, "field 'addBtn'", FloatingActionButton.class);
    // The view is held here as well as in the fragment, because unbind nulls the fragment's field
    // before it detaches the listener.
    addView = view;
    // ButterKnife's debouncing listener drops repeat clicks that come while an earlier one is
    // being handled, so addClicked does not run twice for a quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DeviceListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.addBtn = null;
    target.toolbar = null;

    // Removing the listener stops the view from holding the fragment through the anonymous class
    // after unbinding.
    addView.setOnClickListener(null);
    addView = null;

    super.unbind();
  }
}
