/*
 * Finds the SMS, WhatsApp and mail buttons of a ChooseChannelToWriteMsgDlg by id. It stores each
 * button in the dialog's field and wires its click to the matching method. unbind nulls the three
 * fields, removes the three listeners, and throws if it is called twice.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class ChooseChannelToWriteMsgDlg_ViewBinding implements Unbinder {
  private ChooseChannelToWriteMsgDlg target;

  private View view2131296643;

  private View view2131296714;

  private View view2131296485;

  @UiThread
  public ChooseChannelToWriteMsgDlg_ViewBinding(ChooseChannelToWriteMsgDlg target, View source) {
    this.target = target;

    View view;
    // One lookup serves both the field and the click method, so its error message names both.
    view = Utils.findRequiredView(source, R.id.sms_btn, "field 'smsBtn' and method 'smsClicked'");
    // castView checks that the found view is a Button before assigning the field.
    target.smsBtn = Utils.castView(view, R.id.sms_btn, "field 'smsBtn'", Button.class);
    view2131296643 = view;
    // The debounced listener ignores repeated clicks until the first click has been handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.smsClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.whats_app_btn, "field 'whatsAppBtn' and method 'whatsAppClicked'");
    target.whatsAppBtn = Utils.castView(view, R.id.whats_app_btn, "field 'whatsAppBtn'", Button.class);
    view2131296714 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.whatsAppClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.mail_btn, "field 'mailBtn' and method 'mailClicked'");
    target.mailBtn = Utils.castView(view, R.id.mail_btn, "field 'mailBtn'", Button.class);
    view2131296485 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.mailClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    // A local copy keeps the target reachable while its fields are cleared after this.target is
    // nulled.
    ChooseChannelToWriteMsgDlg target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.smsBtn = null;
    target.whatsAppBtn = null;
    target.mailBtn = null;

    // Removing the listeners drops their references to the dialog object.
    view2131296643.setOnClickListener(null);
    view2131296643 = null;
    view2131296714.setOnClickListener(null);
    view2131296714 = null;
    view2131296485.setOnClickListener(null);
    view2131296485 = null;
  }
}
