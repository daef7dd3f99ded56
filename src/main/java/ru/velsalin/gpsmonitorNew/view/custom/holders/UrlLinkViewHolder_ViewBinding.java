/*
 * Sets UrlLinkViewHolder's image and play views from the holder's item view and nulls them on
 * unbind, which can run only once.
 */
package ru.velsalin.gpsmonitorNew.view.custom.holders;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of UrlLinkViewHolder.
 */
public class UrlLinkViewHolder_ViewBinding implements Unbinder {
  private UrlLinkViewHolder target;

  @UiThread
  public UrlLinkViewHolder_ViewBinding(UrlLinkViewHolder target, View source) {
    this.target = target;

    // Both views must exist as ImageViews in the item layout, or building this binding fails.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_view, "field 'imageView'", ImageView.class);
    target.playView = Utils.findRequiredViewAsType(source, R.id.play_view, "field 'playView'", ImageView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UrlLinkViewHolder target = this.target;
    // Unbinding twice throws rather than touching a target that was already released.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.playView = null;
  }
}
