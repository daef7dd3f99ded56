/*
 * Wires an ActionView's icon, label and description views from a source hierarchy and clears them
 * again. The one-argument constructor searches the target itself, and each binding can be unbound
 * once.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class ActionView_ViewBinding implements Unbinder {
  private ActionView target;

  @UiThread
  public ActionView_ViewBinding(ActionView target) {
    this(target, target);
  }

  @UiThread
  public ActionView_ViewBinding(ActionView target, View source) {
    this.target = target;

    // findRequiredViewAsType fails with an exception naming the quoted field if the id is absent
    // or the view has another type.
    target.iconView = Utils.findRequiredViewAsType(source, R.id.icon, "field 'iconView'", ImageView.class);
    target.labelView = Utils.findRequiredViewAsType(source, R.id.label, "field 'labelView'", TextView.class);
    target.descView = Utils.findRequiredViewAsType(source, R.id.desc, "field 'descView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ActionView target = this.target;
    // A second unbind throws instead of silently repeating the clearing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.iconView = null;
    target.labelView = null;
    target.descView = null;
  }
}
