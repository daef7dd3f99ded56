/*
 * Sets ImageWithLabelView's image and text fields from the given view tree, and unbind nulls them;
 * a second unbind throws.
 */
package ru.velsalin.gpsmonitorNew.view.custom;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

/**
 * Binds the annotated views and click methods of ImageWithLabelView.
 */
public class ImageWithLabelView_ViewBinding implements Unbinder {
  private ImageWithLabelView target;

  @UiThread
  public ImageWithLabelView_ViewBinding(ImageWithLabelView target, View source) {
    this.target = target;

    // Both lookups are required: a missing id, or a view of another type, fails the binding here
    // rather than leaving a null field.
    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageView'", ImageView.class);
    target.textView = Utils.findRequiredViewAsType(source, R.id.text_view, "field 'textView'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    ImageWithLabelView target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is dropped before its fields, so the null check above catches any later unbind.
    this.target = null;

    target.imageView = null;
    target.textView = null;
  }
}
