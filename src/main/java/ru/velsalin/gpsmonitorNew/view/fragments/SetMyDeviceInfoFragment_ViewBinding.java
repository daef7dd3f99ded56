/*
 * Binds SetMyDeviceInfoFragment's toolbar, container, image container and two text fields from a
 * root view, and sends clicks on the image container to avatarClicked. The constructor looks up
 * each view by id in source, so a layout without any of these ids fails there. It keeps the image
 * container view so that unbind can detach the listener later. unbind clears the fields and then
 * hands over to the base binding. It works only once: target is nulled first, so a second call
 * throws.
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

public class SetMyDeviceInfoFragment_ViewBinding extends BaseFragment_ViewBinding {
  private SetMyDeviceInfoFragment target;

  private View imageContainerView;

  @UiThread
  public SetMyDeviceInfoFragment_ViewBinding(final SetMyDeviceInfoFragment target, View source) {
    super(target, source);

    this.target = target;

    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    View view = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer' and method 'avatarClicked'");
    target.imageContainer = Utils.castView(view, R.id.image_container, "field 'imageContainer'", UploadableImageContainer.class);
    imageContainerView = view;
    // The debouncing listener turns a burst of quick taps into a single avatarClicked call instead
    // of one call per tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClicked();
      }
    });
    target.nameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'nameField'", EditText.class);
    target.phoneField = Utils.findRequiredViewAsType(source, R.id.phone_field, "field 'phoneField'", EditText.class);
  }

  @Override
  public void unbind() {
    SetMyDeviceInfoFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.imageContainer = null;
    target.nameField = null;
    target.phoneField = null;

    // Without this the view keeps the anonymous listener, which still holds the old fragment as
    // target.
    imageContainerView.setOnClickListener(null);
    imageContainerView = null;

    super.unbind();
  }
}
