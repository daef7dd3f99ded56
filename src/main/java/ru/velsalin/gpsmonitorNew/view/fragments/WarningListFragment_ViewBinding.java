/*
 * Fills the fragment's list and toolbar fields from the inflated view and nulls them in unbind;
 * the target field is cleared first so a second unbind throws.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the annotated views of WarningListFragment.
 */
public class WarningListFragment_ViewBinding extends BaseFragment_ViewBinding {
  private WarningListFragment target;

  @UiThread
  public WarningListFragment_ViewBinding(WarningListFragment target, View source) {
    super(target, source);

    this.target = target;

    // A missing view or one of another type fails here with an error naming the field.
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
  }

  @Override
  public void unbind() {
    WarningListFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.toolbar = null;

    super.unbind();
  }
}
