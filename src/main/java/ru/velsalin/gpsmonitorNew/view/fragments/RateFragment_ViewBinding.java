/*
 * Binds RateFragment's view fields to views found by id in the inflated layout and wires the send
 * button's click to rateClicked; unbind undoes this. The superclass constructor runs first to bind
 * the base fragment's own views, and super.unbind runs last so the base clears after this class.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.EditText;
import android.widget.RatingBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

public class RateFragment_ViewBinding extends BaseFragment_ViewBinding {
  private RateFragment target;

  private View rateBtnView;

  @UiThread
  public RateFragment_ViewBinding(final RateFragment target, View source) {
    super(target, source);

    this.target = target;

    // Each required lookup throws when the id is missing or the view has the wrong type, so a
    // layout lacking any of these views fails at bind time rather than later.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    target.ratingBar = Utils.findRequiredViewAsType(source, R.id.rating_bar, "field 'ratingBar'", RatingBar.class);
    target.whyNot5 = Utils.findRequiredViewAsType(source, R.id.why_not_5, "field 'whyNot5'", EditText.class);
    target.whyNot5Title = Utils.findRequiredView(source, R.id.why_not_5_title, "field 'whyNot5Title'");
    target.whyNot5Container = Utils.findRequiredView(source, R.id.why_not_5_container, "field 'whyNot5Container'");
    target.emailTitle = Utils.findRequiredView(source, R.id.email_title, "field 'emailTitle'");
    target.emailEntry = Utils.findRequiredViewAsType(source, R.id.email, "field 'emailEntry'", EditText.class);
    View view = Utils.findRequiredView(source, R.id.rate_btn, "field 'rateBtn' and method 'rateClicked'");
    target.rateBtn = Utils.castView(view, R.id.rate_btn, "field 'rateBtn'", Button.class);
    // The button is kept separately so that unbind can remove its listener after target.rateBtn
    // has been cleared.
    rateBtnView = view;
    // The debouncing listener drops extra clicks that arrive before the main thread has handled
    // the previous one, so a quick double tap calls rateClicked once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.rateClicked();
      }
    });
  }

  @Override
  public void unbind() {
    RateFragment target = this.target;
    // A second unbind call throws, because the first one nulls target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.ratingBar = null;
    target.whyNot5 = null;
    target.whyNot5Title = null;
    target.whyNot5Container = null;
    target.emailTitle = null;
    target.emailEntry = null;
    target.rateBtn = null;

    rateBtnView.setOnClickListener(null);
    rateBtnView = null;

    super.unbind();
  }
}
