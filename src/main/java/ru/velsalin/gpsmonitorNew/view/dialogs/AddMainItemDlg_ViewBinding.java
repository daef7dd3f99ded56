/*
 * Connects the four buttons of the add-item layout to the matching AddMainItemDlg click methods
 * through debounced listeners. Each button is kept in a field so that unbind can remove its
 * listener. There is only a two-argument constructor, so the caller must pass the inflated layout
 * as the source.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class AddMainItemDlg_ViewBinding implements Unbinder {
  private AddMainItemDlg target;

  private View view2131296355;

  private View view2131296351;

  private View view2131296306;

  private View view2131296307;

  @UiThread
  public AddMainItemDlg_ViewBinding(AddMainItemDlg target, View source) {
    this.target = target;

    // One local variable is reused for each lookup. The fields keep each view for unbind.
    View view;
    view = Utils.findRequiredView(source, R.id.create_new_group_btn, "method 'createGroupClicked'");
    view2131296355 = view;
    // DebouncingOnClickListener drops a further click until the main thread has handled the first
    // one, so one fast double tap cannot run a handler twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.createGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.connect_existing_group_btn, "method 'connectGroupClicked'");
    view2131296351 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.connectGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_connected_group, "method 'addConnectedGroupClicked'");
    view2131296306 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addConnectedGroupClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.add_monitored_device, "method 'addMonitoredDeviceClicked'");
    view2131296307 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.addMonitoredDeviceClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Only listeners are cleared, so target is not copied to a local first. A second call throws
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    target = null;

    // Removing each listener drops the anonymous listener, which refers to the dialog object.
    view2131296355.setOnClickListener(null);
    view2131296355 = null;
    view2131296351.setOnClickListener(null);
    view2131296351 = null;
    view2131296306.setOnClickListener(null);
    view2131296306 = null;
    view2131296307.setOnClickListener(null);
    view2131296307 = null;
  }
}
