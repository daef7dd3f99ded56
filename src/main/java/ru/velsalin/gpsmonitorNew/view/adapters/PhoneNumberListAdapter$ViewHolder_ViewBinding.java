/*
 * Connects and disconnects the single TextView field of a PhoneNumberListAdapter row holder. The
 * constructor finds text_view under the row and throws if it is absent or not a TextView. unbind
 * then nulls the field and the target.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PhoneNumberListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private PhoneNumberListAdapter.ViewHolder target;

  @UiThread
  public PhoneNumberListAdapter$ViewHolder_ViewBinding(PhoneNumberListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PhoneNumberListAdapter.ViewHolder target = this.target;
    // Unbinding twice throws, because the first call has already cleared target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
