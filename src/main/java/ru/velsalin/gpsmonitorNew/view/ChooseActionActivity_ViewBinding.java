/*
 * Connects ChooseActionActivity's view fields to the views in its layout and releases them again.
 * The one-argument constructor searches the activity window's decor view, so it must run after the
 * content view is set. unbind nulls the same fields and must be called only once.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.Toolbar;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.ScrollView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of ChooseActionActivity.
 */
public class ChooseActionActivity_ViewBinding implements Unbinder {
  private ChooseActionActivity target;

  @UiThread
  public ChooseActionActivity_ViewBinding(ChooseActionActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public ChooseActionActivity_ViewBinding(ChooseActionActivity target, View source) {
    this.target = target;

    // findRequiredViewAsType throws IllegalStateException if the id is missing from the layout or
    // the view has another type, naming the field in the message.
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", LinearLayout.class);
    target.scrollView = Utils.findRequiredViewAsType(source, R.id.actions_scroll, "field 'scrollView'", ScrollView.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", Toolbar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ChooseActionActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.container = null;
    target.scrollView = null;
    target.toolbar = null;
  }
}
