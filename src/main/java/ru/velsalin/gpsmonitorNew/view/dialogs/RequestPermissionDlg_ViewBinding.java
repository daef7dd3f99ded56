/*
 * Connects a RequestPermissionDlg to its inflated layout. The constructor looks up the title,
 * avatar, name and four checkbox views and assigns them to the dialog's fields. It then attaches
 * click listeners to the Cancel and OK buttons that call cancelClicked and okClicked. unbind
 * reverses this: it nulls each field, removes both listeners and drops its button references, and
 * it may be called at most once.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.CheckBox;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class RequestPermissionDlg_ViewBinding implements Unbinder {
  private RequestPermissionDlg target;

  private View view2131296335;

  private View view2131296530;

  /**
   * Must run on the UI thread. Each findRequiredViewAsType throws if the id is missing or the view
   * has another type, and its message cites the field.
   */
  @UiThread
  public RequestPermissionDlg_ViewBinding(final RequestPermissionDlg target, View source) {
    this.target = target;

    View view;
    target.titleView = Utils.findRequiredViewAsType(source, R.id.title, "field 'titleView'", TextView.class);
    target.deviceAvatarView = Utils.findRequiredViewAsType(source, R.id.device_avatar, "field 'deviceAvatarView'", CircleImageView.class);
    target.deviceNameView = Utils.findRequiredViewAsType(source, R.id.device_name, "field 'deviceNameView'", TextView.class);
    target.locationCb = Utils.findRequiredViewAsType(source, R.id.permission_location_cb, "field 'locationCb'", CheckBox.class);
    target.undeletableCb = Utils.findRequiredViewAsType(source, R.id.permission_undeletable_cb, "field 'undeletableCb'", CheckBox.class);
    target.smsCb = Utils.findRequiredViewAsType(source, R.id.permission_sms_cb, "field 'smsCb'", CheckBox.class);
    target.unlimitedCb = Utils.findRequiredViewAsType(source, R.id.permission_unlimited_cb, "field 'unlimitedCb'", CheckBox.class);
    view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
    view2131296335 = view;
    // DebouncingOnClickListener ignores a repeated click that arrives before its reset runs on the
    // main thread, so a double tap on Cancel or OK reaches the dialog once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.cancelClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
    view2131296530 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.okClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Copied to a local so the dialog's fields can still be cleared after this.target is nulled.
    RequestPermissionDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleView = null;
    target.deviceAvatarView = null;
    target.deviceNameView = null;
    target.locationCb = null;
    target.undeletableCb = null;
    target.smsCb = null;
    target.unlimitedCb = null;

      view2131296335.setOnClickListener(null);
    view2131296335 = null;
      view2131296530.setOnClickListener(null);
    view2131296530 = null;
  }
}
