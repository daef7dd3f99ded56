/*
 * Wires DonateFragment to its inflated layout. The constructor looks up the toolbar and the three
 * payment buttons, stores the buttons, and attaches click listeners that call the fragment's
 * handlers. unbind reverses this by dropping the toolbar reference and detaching each listener,
 * and it may run only once.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

public class DonateFragment_ViewBinding implements Unbinder {
  private DonateFragment target;

  /**
   * The button references are kept only so that unbind can remove their listeners.
   */
  private View view2131296723;

  private View view2131296579;

  private View view2131296539;

  @UiThread
  public DonateFragment_ViewBinding(final DonateFragment target, View source) {
    this.target = target;

    View view;
    // A required lookup fails with an exception carrying the quoted description when the layout
    // lacks the id.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    view = Utils.findRequiredView(source, R.id.yandex_money_btn, "method 'yandexMoneyClicked'");
    view2131296723 = view;
    // DebouncingOnClickListener ignores rapid repeat clicks, so a double tap opens one page.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.yandexMoneyClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.qiwi_btn, "method 'qiwiClicked'");
    view2131296579 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.qiwiClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.paypal_btn, "method 'paypalClicked'");
    view2131296539 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.paypalClicked();
      }
    });
  }

  @Override
  @CallSuper
  public void unbind() {
    DonateFragment target = this.target;
    // A null target marks the bindings as already cleared, so a second call throws instead of
    // failing later on null views.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;

    view2131296723.setOnClickListener(null);
    view2131296723 = null;
    view2131296579.setOnClickListener(null);
    view2131296579 = null;
    view2131296539.setOnClickListener(null);
    view2131296539 = null;
  }
}
