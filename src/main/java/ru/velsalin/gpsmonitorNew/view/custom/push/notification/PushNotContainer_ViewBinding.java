/*
 * Finds the title and body TextViews of a PushNotContainer by id and stores them in its fields.
 * unbind nulls both fields and throws if it is called a second time.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push.notification;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PushNotContainer_ViewBinding implements Unbinder {
  private PushNotContainer target;

  @UiThread
  public PushNotContainer_ViewBinding(PushNotContainer target) {
    // Passing the target as the source searches only the container's own children.
    this(target, target);
  }

  @UiThread
  public PushNotContainer_ViewBinding(PushNotContainer target, View source) {
    this.target = target;

    target.titleView = Utils.findRequiredViewAsType(source, R.id.push_not_title, "field 'titleView'", TextView.class);
    target.bodyView = Utils.findRequiredViewAsType(source, R.id.push_not_body, "field 'bodyView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushNotContainer target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first is what makes a repeated unbind fail.
    this.target = null;

    target.titleView = null;
    target.bodyView = null;
  }
}
