/*
 * Binds DialogFragment's message list, send area, text field, toolbar and send button, and sends
 * clicks on the button to sendButtonClicked. The button view is held separately so that unbind can
 * detach the listener after the fragment's fields are cleared. The parent binding covers
 * BaseFragment's fields first on bind and last on unbind.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the annotated views and click methods of DialogFragment.
 */
public class DialogFragment_ViewBinding extends BaseFragment_ViewBinding {
  private DialogFragment target;

  private View sendBtnView;

  @UiThread
  public DialogFragment_ViewBinding(final DialogFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.listView = Utils.findRequiredViewAsType(source, R.id.list, "field 'listView'", RecyclerView.class);
    target.sendContainer = Utils.findRequiredViewAsType(source, R.id.send_container, "field 'sendContainer'", ViewGroup.class);
    target.textField = Utils.findRequiredViewAsType(source, R.id.text_field, "field 'textField'", EditText.class);
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    // A single lookup feeds both the sendButton field and the click handler. If R.id.send_btn is
    // absent, this call throws and names both.
    view = Utils.findRequiredView(source, R.id.send_btn, "field 'sendButton' and method 'sendButtonClicked'");
    // sendButton is declared as a plain View, so it is assigned directly without a castView check.
    target.sendButton = view;
    sendBtnView = view;
    // Debouncing keeps a quick double tap from calling sendButtonClicked twice for one press.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.sendButtonClicked();
      }
    });
  }

  @Override
  public void unbind() {
    DialogFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.listView = null;
    target.sendContainer = null;
    target.textField = null;
    target.sendButton = null;
    target.toolbar = null;

    // This runs after target.sendButton is nulled, which is why the binding keeps its own
    // sendBtnView reference.
    sendBtnView.setOnClickListener(null);
    sendBtnView = null;

    super.unbind();
  }
}
