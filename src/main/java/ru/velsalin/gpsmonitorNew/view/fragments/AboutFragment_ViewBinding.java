/*
 * Binds AboutFragment's annotated fields and click handlers, as generated by ButterKnife. The
 * constructor looks up three views by id and stores them in the fragment's fields. It then gives
 * four buttons click listeners that forward to the fragment's handler methods, and it keeps each
 * button so unbind can detach it later. unbind clears the fragment's fields and the listeners, and
 * it can succeed only once.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

// Generated code from Butter Knife. Do not modify!
public class AboutFragment_ViewBinding implements Unbinder {
  /**
   * Held until unbind; null marks that the bindings have already been cleared.
   */
  private AboutFragment target;

  private View rateAppButton;

  private View shareAppButton;

  private View qrButton;

  private View supportAppButton;

  @UiThread
  public AboutFragment_ViewBinding(final AboutFragment target, View source) {
    this.target = target;

    // findRequiredViewAsType throws if the id is missing or the view has the wrong type; the
    // quoted description appears in that error.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.version = Utils.findRequiredViewAsType(source, R.id.version, "field 'version'", TextView.class);
    target.myDeviceIdView = Utils.findRequiredViewAsType(source, R.id.my_device_id, "field 'myDeviceIdView'", TextView.class);
    // One local is reused for each button lookup in turn.
    View view;
    view = Utils.findRequiredView(source, R.id.app_rate_btn, "method 'rateAppClicked'");
    rateAppButton = view;
    // DebouncingOnClickListener collapses rapid repeated taps into a single handler call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateAppClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_share_btn, "method 'shareApp'");
    shareAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // shareApp takes no argument, so the clicked view is dropped here.
        target.shareApp();
      }
    });
    view = Utils.findRequiredView(source, R.id.app_qr_btn, "method 'showQRClicked'");
    qrButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.showQRClicked(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.app_support_btn, "method 'supportAppClicked'");
    supportAppButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.supportAppClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    AboutFragment target = this.target;
    // A second unbind throws here instead of silently doing nothing.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.version = null;
    target.myDeviceIdView = null;

    // Removing each listener stops the buttons from referencing the fragment after unbinding.
    rateAppButton.setOnClickListener(null);
    rateAppButton = null;
    shareAppButton.setOnClickListener(null);
    shareAppButton = null;
    qrButton.setOnClickListener(null);
    qrButton = null;
    supportAppButton.setOnClickListener(null);
    supportAppButton = null;
  }
}
