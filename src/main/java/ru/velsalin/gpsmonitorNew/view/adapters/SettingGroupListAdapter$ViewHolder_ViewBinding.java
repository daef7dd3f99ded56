/*
 * Fills the label field of a setting-group row holder from the row view and clears it in unbind.
 * unbind may run only once; after that it throws, because the target reference is nulled first.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class SettingGroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private SettingGroupListAdapter.ViewHolder target;

  @UiThread
  public SettingGroupListAdapter$ViewHolder_ViewBinding(SettingGroupListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Throws naming labelView if the row has no TextView with this id.
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label_view, "field 'labelView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    SettingGroupListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.labelView = null;
  }
}
