/*
 * Fills a DialogListAdapter.ViewHolder's six row fields from the item view and clears them on
 * unbind. Each lookup throws if its id is absent or the view has another type. A second unbind
 * throws because the target is already null.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class DialogListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private DialogListAdapter.ViewHolder target;

  @UiThread
  public DialogListAdapter$ViewHolder_ViewBinding(DialogListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    target.avatarView = Utils.findRequiredViewAsType(source, R.id.avatar_civ, "field 'avatarView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    // The container is bound as a plain ViewGroup, so any layout type works for it.
    target.lastMsgView = Utils.findRequiredViewAsType(source, R.id.last_msg_container, "field 'lastMsgView'", ViewGroup.class);
    target.lastMsgStatusView = Utils.findRequiredViewAsType(source, R.id.last_msg_status_view, "field 'lastMsgStatusView'", ImageView.class);
    target.lastMsgTextView = Utils.findRequiredViewAsType(source, R.id.last_msg_text_view, "field 'lastMsgTextView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    DialogListAdapter.ViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Dropping the target before clearing the fields is what makes a repeated unbind fail fast.
    this.target = null;

    target.avatarView = null;
    target.nameView = null;
    target.dateView = null;
    target.lastMsgView = null;
    target.lastMsgStatusView = null;
    target.lastMsgTextView = null;
  }
}
