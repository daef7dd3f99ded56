/*
 * Looks up the six views of one MessageListAdapter row and puts them into its ViewHolder. unbind
 * clears them again and may be called only once.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views of MessageListAdapter.ViewHolder.
 */
public class MessageListAdapter$ViewHolder_ViewBinding implements Unbinder {
  private MessageListAdapter.ViewHolder target;

  @UiThread
  public MessageListAdapter$ViewHolder_ViewBinding(MessageListAdapter.ViewHolder target,
      View source) {
    this.target = target;

    // Each lookup throws if item_message lacks the id or the view is of another type. The quoted
    // field name is used in that error message.
    target.authorView = Utils.findRequiredViewAsType(source, R.id.author_view, "field 'authorView'", TextView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
    // This is the list that MessageListAdapter.ViewHolder gives a horizontal layout manager right
    // after binding.
    target.linkListView = Utils.findRequiredViewAsType(source, R.id.url_link_list, "field 'linkListView'", RecyclerView.class);
    target.grantBtn = Utils.findRequiredViewAsType(source, R.id.grant_btn, "field 'grantBtn'", Button.class);
    target.dateView = Utils.findRequiredViewAsType(source, R.id.date_view, "field 'dateView'", TextView.class);
    target.statusView = Utils.findRequiredViewAsType(source, R.id.status_view, "field 'statusView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MessageListAdapter.ViewHolder target = this.target;
    // A second unbind throws instead of silently clearing fields that are already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped first, so later calls see it as cleared.
    this.target = null;

    target.authorView = null;
    target.textView = null;
    target.linkListView = null;
    target.grantBtn = null;
    target.dateView = null;
    target.statusView = null;
  }
}
