/*
 * Connects an UploadableImageContainer's image, edit container and loading bar fields to the views
 * with matching ids inside a source view, and clears them again on unbind. The one-argument
 * constructor uses the container itself as the source.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class UploadableImageContainer_ViewBinding implements Unbinder {
  private UploadableImageContainer target;

  @UiThread
  public UploadableImageContainer_ViewBinding(UploadableImageContainer target) {
    this(target, target);
  }

  @UiThread
  public UploadableImageContainer_ViewBinding(UploadableImageContainer target, View source) {
    this.target = target;

    // Binding fails here, at construction, if the source lacks this id or holds a view of another
    // type.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageView'", CircleImageView.class);
    target.editContainer = Utils.findRequiredViewAsType(source, R.id.edit_container, "field 'editContainer'", ViewGroup.class);
    target.imageLoading = Utils.findRequiredViewAsType(source, R.id.image_loading, "field 'imageLoading'", ProgressBar.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    UploadableImageContainer target = this.target;
    // A second unbind finds target already null and throws, so each binding must be unbound
    // exactly once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.editContainer = null;
    target.imageLoading = null;
  }
}
