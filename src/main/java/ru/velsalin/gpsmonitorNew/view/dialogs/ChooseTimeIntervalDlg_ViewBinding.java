/*
 * Connects a time-interval dialog object to its inflated layout. The constructor resolves every
 * view by resource id into the target's fields and attaches click listeners that forward to the
 * target's handlers; unbind undoes all of it. The views form three groups: a spinner step, a
 * "since" step and a "to" step, each with a container, inputs and two buttons. The constructor
 * must run once on the UI thread before the target touches any bound field. unbind may then run
 * only once, and until it does the listeners keep a reference to the target.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.CalendarView;
import android.widget.EditText;
import android.widget.Spinner;
import android.widget.TextView;
import android.widget.TimePicker;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class ChooseTimeIntervalDlg_ViewBinding implements Unbinder {
  /**
   * Set by the constructor and cleared by unbind; a null value marks the binding as already
   * released, which makes a second unbind call throw.
   */
  private ChooseTimeIntervalDlg target;

  /**
   * Button views are kept apart from the target's fields because unbind nulls those fields first,
   * yet still needs each button to detach its click listener.
   */
  private View spinnerOkBtnView;
  private View spinnerCancelBtnView;
  private View sinceBackBtnView;
  private View sinceOkBtnView;
  private View toBackBtnView;
  private View toOkBtnView;

  @UiThread
  public ChooseTimeIntervalDlg_ViewBinding(final ChooseTimeIntervalDlg target, View source) {
    this.target = target;

    // Each lookup throws an exception naming the described field if the layout lacks the id or the
    // view has another type, so a layout mismatch shows up at bind time rather than as a null
    // later.
    target.spinnerContainer = Utils.findRequiredViewAsType(source, R.id.spinner_container, "field 'spinnerContainer'", ViewGroup.class);
    target.spinnerTitleView = Utils.findRequiredViewAsType(source, R.id.spinner_title_view, "field 'spinnerTitleView'", TextView.class);
    target.intervalSpinner = Utils.findRequiredViewAsType(source, R.id.interval_spinner, "field 'intervalSpinner'", Spinner.class);
    target.modelSpinner = Utils.findRequiredViewAsType(source, R.id.model_spinner, "field 'modelSpinner'", Spinner.class);
    // Buttons are looked up untyped first, so the same view can be cast into the target's field
    // and also receive the listener; the description names both field and method so an error
    // points at both.
    View view = Utils.findRequiredView(source, R.id.spinner_ok_btn, "field 'spinnerOkBtn' and method 'spinnerOkClicked'");
    target.spinnerOkBtn = Utils.castView(view, R.id.spinner_ok_btn, "field 'spinnerOkBtn'", Button.class);
    spinnerOkBtnView = view;
    // The debouncing listener guards against a rapid repeat tap calling the handler twice; the
    // anonymous class captures target, keeping the dialog reachable while the listener stays
    // attached.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spinnerOkClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.spinner_cancel_btn, "field 'spinnerCancelBtn' and method 'spinnerCancelClicked'");
    target.spinnerCancelBtn = Utils.castView(view, R.id.spinner_cancel_btn, "field 'spinnerCancelBtn'", Button.class);
    spinnerCancelBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.spinnerCancelClicked();
      }
    });
    // The "since" group mirrors the spinner group: a container, date and time text fields, a
    // calendar and a time picker, then back and OK buttons wired the same way.
    target.sinceContainer = Utils.findRequiredViewAsType(source, R.id.since_container, "field 'sinceContainer'", ViewGroup.class);
    target.sinceDateField = Utils.findRequiredViewAsType(source, R.id.since_date_field, "field 'sinceDateField'", EditText.class);
    target.sinceTimeField = Utils.findRequiredViewAsType(source, R.id.since_time_field, "field 'sinceTimeField'", EditText.class);
    target.sinceCalendarView = Utils.findRequiredViewAsType(source, R.id.since_calendar_view, "field 'sinceCalendarView'", CalendarView.class);
    target.sinceTimePicker = Utils.findRequiredViewAsType(source, R.id.since_time_picker, "field 'sinceTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.since_back_btn, "field 'sinceBackBtn' and method 'sinceBackClicked'");
    target.sinceBackBtn = Utils.castView(view, R.id.since_back_btn, "field 'sinceBackBtn'", Button.class);
    sinceBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sinceBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.since_ok_btn, "field 'sinceOkBtn' and method 'sinceOkClicked'");
    target.sinceOkBtn = Utils.castView(view, R.id.since_ok_btn, "field 'sinceOkBtn'", Button.class);
    sinceOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sinceOkClicked();
      }
    });
    // The "to" group repeats the "since" layout under its own ids, so the two steps' widgets stay
    // independent of each other.
    target.toContainer = Utils.findRequiredViewAsType(source, R.id.to_container, "field 'toContainer'", ViewGroup.class);
    target.toDateField = Utils.findRequiredViewAsType(source, R.id.to_date_field, "field 'toDateField'", EditText.class);
    target.toTimeField = Utils.findRequiredViewAsType(source, R.id.to_time_field, "field 'toTimeField'", EditText.class);
    target.toCalendarView = Utils.findRequiredViewAsType(source, R.id.to_calendar_view, "field 'toCalendarView'", CalendarView.class);
    target.toTimePicker = Utils.findRequiredViewAsType(source, R.id.to_time_picker, "field 'toTimePicker'", TimePicker.class);
    view = Utils.findRequiredView(source, R.id.to_back_btn, "field 'toBackBtn' and method 'toBackClicked'");
    target.toBackBtn = Utils.castView(view, R.id.to_back_btn, "field 'toBackBtn'", Button.class);
    toBackBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toBackClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.to_ok_btn, "field 'toOkBtn' and method 'toOkClicked'");
    target.toOkBtn = Utils.castView(view, R.id.to_ok_btn, "field 'toOkBtn'", Button.class);
    toOkBtnView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.toOkClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // Reading target into a local and nulling the field before clearing anything makes a repeated
    // call throw at once instead of clearing already released state.
    ChooseTimeIntervalDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // Only the target's references are cleared; the view objects themselves stay with the layout
    // that owns them.
    target.spinnerContainer = null;
    target.spinnerTitleView = null;
    target.intervalSpinner = null;
    target.modelSpinner = null;
    target.spinnerOkBtn = null;
    target.spinnerCancelBtn = null;
    target.sinceContainer = null;
    target.sinceDateField = null;
    target.sinceTimeField = null;
    target.sinceCalendarView = null;
    target.sinceTimePicker = null;
    target.sinceBackBtn = null;
    target.sinceOkBtn = null;
    target.toContainer = null;
    target.toDateField = null;
    target.toTimeField = null;
    target.toCalendarView = null;
    target.toTimePicker = null;
    target.toBackBtn = null;
    target.toOkBtn = null;

    // Removing the listeners stops the buttons from holding the target through the captured
    // closures; the stored view references are then dropped as well.
    spinnerOkBtnView.setOnClickListener(null);
    spinnerOkBtnView = null;
    spinnerCancelBtnView.setOnClickListener(null);
    spinnerCancelBtnView = null;
    sinceBackBtnView.setOnClickListener(null);
    sinceBackBtnView = null;
    sinceOkBtnView.setOnClickListener(null);
    sinceOkBtnView = null;
    toBackBtnView.setOnClickListener(null);
    toBackBtnView = null;
    toOkBtnView.setOnClickListener(null);
    toOkBtnView = null;
  }
}
