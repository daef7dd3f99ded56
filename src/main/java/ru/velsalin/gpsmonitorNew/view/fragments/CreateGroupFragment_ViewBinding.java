/*
 * Connects CreateGroupFragment's toolbar, name field and list to the views of the inflated layout,
 * after the parent binding has bound BaseFragment's own fields. unbind nulls these fields and then
 * lets the parent clear its fields. Because target is cleared on the first unbind, a second call
 * throws.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.EditText;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

public class CreateGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private CreateGroupFragment target;

  @UiThread
  public CreateGroupFragment_ViewBinding(CreateGroupFragment target, View source) {
    super(target, source);

    this.target = target;

    // If the id is missing from the layout or the view has another type, this call throws, and the
    // message names the field.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.nameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'nameField'", EditText.class);
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    CreateGroupFragment target = this.target;
    // A null target means unbind has already run once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.nameField = null;
    target.listView = null;

    super.unbind();
  }
}
