/*
 * Connects the image, name and delete-button fields of a MainItemListAdapter item holder to views
 * in its row, and clears them on unbind. The first two lookups are required, and the delete button
 * is optional.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class MainItemListAdapter$MainItemHolder_ViewBinding implements Unbinder {
  private MainItemListAdapter.MainItemHolder target;

  @UiThread
  public MainItemListAdapter$MainItemHolder_ViewBinding(MainItemListAdapter.MainItemHolder target,
      View source) {
    this.target = target;

    target.imageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageView'", CircleImageView.class);
    target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    // Unlike the required lookups, this leaves the field null when delete_ib is not in the row,
    // which is why the adapter null-checks deleteImageButton before each use.
    target.deleteImageButton = Utils.findOptionalViewAsType(source, R.id.delete_ib, "field 'deleteImageButton'", ImageButton.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    MainItemListAdapter.MainItemHolder target = this.target;
    // A second unbind throws, since target is set to null before the fields are cleared.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.imageView = null;
    target.nameView = null;
    target.deleteImageButton = null;
  }
}
