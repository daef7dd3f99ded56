/*
 * Wires EditDeviceFragment's toolbar, container, image container and name field to the inflated
 * layout, and routes taps on the image container to avatarClicked. The clicked view is kept in
 * this binding so that unbind can remove its listener after the fragment's fields are nulled. The
 * parent binding runs first on bind and last on unbind.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;

/**
 * Binds EditDeviceFragment's views and its avatar click. BaseFragment's own fields are handled by
 * the parent binding.
 */
public class EditDeviceFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditDeviceFragment target;

  private View imageContainerView;

  @UiThread
  public EditDeviceFragment_ViewBinding(final EditDeviceFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // A single lookup feeds both the imageContainer field and avatarClicked. If
    // R.id.image_container is missing, the exception names both.
    view = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer' and method 'avatarClicked'");
    // castView throws if the view found is not an UploadableImageContainer.
    target.imageContainer = Utils.castView(view, R.id.image_container, "field 'imageContainer'", UploadableImageContainer.class);
    imageContainerView = view;
    // The debouncing listener drops repeat taps that come while one is being handled, so a double
    // tap does not open the picker twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClicked();
      }
    });
    target.nameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'nameField'", EditText.class);
  }

  @Override
  public void unbind() {
    EditDeviceFragment target = this.target;
    // Clearing target on the first unbind makes a second call throw instead of repeating the
    // cleanup.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.imageContainer = null;
    target.nameField = null;

    // This detaches the listener that refers to the fragment, after the fragment's fields are
    // already cleared.
    imageContainerView.setOnClickListener(null);
    imageContainerView = null;

    super.unbind();
  }
}
