/*
 * Wires the seven TextView fields of a LocalLocationListAdapter row holder to views inside its
 * row, and clears them again. The constructor looks up each id under the given source view and
 * stores the view on the target. unbind nulls the same fields and drops the target, so each
 * binding can be undone once.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class LocalLocationListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private LocalLocationListAdapter.ViewHolder target;

  @UiThread
  public LocalLocationListAdapter$ViewHolder_ViewBinding(LocalLocationListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // findRequiredViewAsType throws, naming the quoted field, if the id is absent under source or
    // is not a TextView, so the row layout must contain all seven ids.
    target.id = Utils.findRequiredViewAsType(source, R.id.id_view, "field 'id'", TextView.class);
    target.latitude = Utils.findRequiredViewAsType(source, R.id.latitude_view, "field 'latitude'", TextView.class);
    target.longitude = Utils.findRequiredViewAsType(source, R.id.longitude_view, "field 'longitude'", TextView.class);
    target.accuracy = Utils.findRequiredViewAsType(source, R.id.accuracy_view, "field 'accuracy'", TextView.class);
    target.time = Utils.findRequiredViewAsType(source, R.id.time_view, "field 'time'", TextView.class);
    target.needToSend = Utils.findRequiredViewAsType(source, R.id.need_to_send_view, "field 'needToSend'", TextView.class);
    target.sent = Utils.findRequiredViewAsType(source, R.id.sent_view, "field 'sent'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    LocalLocationListAdapter.ViewHolder target = this.target;
    // A second call throws, because the first call cleared target before it nulled the fields.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.id = null;
    target.latitude = null;
    target.longitude = null;
    target.accuracy = null;
    target.time = null;
    target.needToSend = null;
    target.sent = null;
  }
}
