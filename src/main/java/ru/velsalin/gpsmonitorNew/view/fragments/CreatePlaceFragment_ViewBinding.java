/*
 * Connects three views of the CreatePlaceFragment layout to the fragment's fields through Butter
 * Knife, after the parent binding has handled its own views, and releases them again in unbind.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class CreatePlaceFragment_ViewBinding extends BaseFragmentWithMap_ViewBinding {
  private CreatePlaceFragment target;

  @UiThread
  public CreatePlaceFragment_ViewBinding(CreatePlaceFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each lookup throws if the id is absent from source or the view has another type; the quoted
    // field name appears in that error.
    target.modeSwitcher = Utils.findRequiredViewAsType(source, R.id.mode_tb, "field 'modeSwitcher'", ToggleButton.class);
    target.pointContainer = Utils.findRequiredViewAsType(source, R.id.point_container, "field 'pointContainer'", ViewGroup.class);
    target.nameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'nameField'", EditText.class);
  }

  @Override
  public void unbind() {
    CreatePlaceFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first makes a second unbind throw; the parent unbind runs last, after this
    // class's fields are nulled.
    this.target = null;

    target.modeSwitcher = null;
    target.pointContainer = null;
    target.nameField = null;

    super.unbind();
  }
}
