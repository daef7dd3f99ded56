/*
 * Binds MainActivity's drawer, navigation, push container, greeting and permission-request views
 * from the activity's window, and nulls all eight fields on unbind. Each lookup is required, so
 * the layout must contain every listed id with a compatible view type. Otherwise the constructor
 * throws before the activity can use any field.
 */
package ru.velsalin.gpsmonitorNew.view;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.design.widget.NavigationView;
import android.support.v4.widget.DrawerLayout;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.push.PushContainer;

/**
 * Binds the annotated views and click methods of MainActivity.
 */
public class MainActivity_ViewBinding implements Unbinder {
  private MainActivity target;

  @UiThread
  public MainActivity_ViewBinding(MainActivity target) {
    // Uses the decor view as the search root, so setContentView must already have run; the
    // two-argument form takes any other root instead.
    this(target, target.getWindow().getDecorView());
  }

  @UiThread
  public MainActivity_ViewBinding(MainActivity target, View source) {
    this.target = target;

    target.drawer = Utils.findRequiredViewAsType(source, R.id.drawer_layout, "field 'drawer'", DrawerLayout.class);
    target.navigationView = Utils.findRequiredViewAsType(source, R.id.nav_view, "field 'navigationView'", NavigationView.class);
    target.pushContainer = Utils.findRequiredViewAsType(source, R.id.push_container, "field 'pushContainer'", PushContainer.class);
    target.greetingContainer = Utils.findRequiredViewAsType(source, R.id.greeting_container, "field 'greetingContainer'", ViewGroup.class);
    target.agreeBtn = Utils.findRequiredViewAsType(source, R.id.agree_btn, "field 'agreeBtn'", Button.class);
    target.disagreeBtn = Utils.findRequiredViewAsType(source, R.id.disagree_btn, "field 'disagreeBtn'", Button.class);
    target.requestMainPermissionsContainer = Utils.findRequiredViewAsType(source, R.id.request_main_permissions_container, "field 'requestMainPermissionsContainer'", ViewGroup.class);
    target.permissionListView = Utils.findRequiredViewAsType(source, R.id.permission_list, "field 'permissionListView'", RecyclerView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // target is cleared before the fields, so a repeat call fails at the check above instead of
    // nulling an already released activity.
    this.target = null;

    target.drawer = null;
    target.navigationView = null;
    target.pushContainer = null;
    target.greetingContainer = null;
    target.agreeBtn = null;
    target.disagreeBtn = null;
    target.requestMainPermissionsContainer = null;
    // Fields added to the constructor need a matching null here, or the activity keeps a reference
    // to a view after unbind.
    target.permissionListView = null;
  }
}
