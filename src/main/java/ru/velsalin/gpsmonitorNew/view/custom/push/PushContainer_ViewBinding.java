/*
 * Binds PushContainer's drag handle, data frame and notification view by id, and wires a click on
 * the data frame to dataClicked. It keeps its own reference to the clicked view, so unbind can
 * detach the listener after the target's fields are cleared.
 */
package ru.velsalin.gpsmonitorNew.view.custom.push;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.FrameLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.DragView;
import ru.velsalin.gpsmonitorNew.view.custom.push.notification.PushNotContainer;

public class PushContainer_ViewBinding implements Unbinder {
  private PushContainer target;

  private View dataViewContainerView;

  @UiThread
  public PushContainer_ViewBinding(PushContainer target) {
    this(target, target);
  }

  @UiThread
  public PushContainer_ViewBinding(final PushContainer target, View source) {
    this.target = target;

    View view;
    target.dragView = Utils.findRequiredViewAsType(source, R.id.drag_view, "field 'dragView'", DragView.class);
    // The data frame is looked up once as a plain view and then cast, because the same view is
    // both a field and the click source.
    view = Utils.findRequiredView(source, R.id.push_data_view_container, "field 'dataViewContainer' and method 'dataClicked'");
    target.dataViewContainer = Utils.castView(view, R.id.push_data_view_container, "field 'dataViewContainer'", FrameLayout.class);
    dataViewContainerView = view;
    // The debouncing listener drops a click that arrives while an earlier one is still being
    // handled, so one tap does not run dataClicked twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.dataClicked();
      }
    });
    target.notificationContainer = Utils.findRequiredViewAsType(source, R.id.push_not_container, "field 'notificationContainer'", PushNotContainer.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PushContainer target = this.target;
    // A second unbind throws, since target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.dragView = null;
    target.dataViewContainer = null;
    target.notificationContainer = null;

    // Clearing the listener keeps a later click on the data frame from calling dataClicked on the
    // unbound container.
    dataViewContainerView.setOnClickListener(null);
    dataViewContainerView = null;
  }
}
