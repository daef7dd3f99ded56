/*
 * Binds MyToolbar's round image and title view by id from a source hierarchy and nulls them on
 * unbind; no listeners are attached.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class MyToolbar_ViewBinding implements Unbinder {
  private MyToolbar target;

  @UiThread
  public MyToolbar_ViewBinding(MyToolbar target) {
    // The toolbar itself is the search root.
    this(target, target);
  }

  @UiThread
  public MyToolbar_ViewBinding(MyToolbar target, View source) {
    this.target = target;

    // Throws an IllegalStateException naming the field if the id is missing or the view is not a
    // CircleImageView.
    target.circleImageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'circleImageView'", CircleImageView.class);
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MyToolbar target = this.target;
    // A second unbind throws because the target reference was already cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.circleImageView = null;
    target.titleView = null;
  }
}
