/*
 * Binds EditGroupFragment's views after the base class has bound its own. The constructor calls
 * super first, then looks up the toolbar, root container, header image and name, and the device
 * list with its spinners and error text. The image and name views serve as both fields and click
 * targets, sending taps to avatarClicked and nameClicked. unbind clears every field and listener
 * of this class and then calls super.unbind last, which undoes the binding layer by layer in
 * reverse.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;
import ru.velsalin.gpsmonitorNew.view.custom.UploadableImageContainer;

public class EditGroupFragment_ViewBinding extends BaseFragment_ViewBinding {
  private EditGroupFragment target;

  /**
   * These two click targets are held so that unbind can detach their listeners.
   */
  private View view2131296449;

  private View view2131296507;

  @UiThread
  public EditGroupFragment_ViewBinding(final EditGroupFragment target, View source) {
    super(target, source);

    this.target = target;

    View view;
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.container = Utils.findRequiredViewAsType(source, R.id.container, "field 'container'", ViewGroup.class);
    // One lookup serves both the field and the click handler. castView then checks the type and
    // fails with the description string if the view is not an UploadableImageContainer.
    view = Utils.findRequiredView(source, R.id.image_container, "field 'imageContainer' and method 'avatarClicked'");
    target.imageContainer = Utils.castView(view, R.id.image_container, "field 'imageContainer'", UploadableImageContainer.class);
    view2131296449 = view;
    // The listener is debounced, so a rapid second tap does not start the image screen twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.avatarClicked();
      }
    });
    view = Utils.findRequiredView(source, R.id.name_view, "field 'nameView' and method 'nameClicked'");
    target.nameView = Utils.castView(view, R.id.name_view, "field 'nameView'", TextView.class);
    view2131296507 = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.nameClicked();
      }
    });
    target.deviceListContainer = Utils.findRequiredViewAsType(source, R.id.device_list_container, "field 'deviceListContainer'", ViewGroup.class);
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListView'", RecyclerView.class);
    target.deviceListLoading = Utils.findRequiredViewAsType(source, R.id.device_list_loading, "field 'deviceListLoading'", ProgressBar.class);
    target.deviceListLoadingError = Utils.findRequiredViewAsType(source, R.id.device_list_loading_error, "field 'deviceListLoadingError'", TextView.class);
    target.deviceListLoadingMore = Utils.findRequiredViewAsType(source, R.id.device_list_loading_more, "field 'deviceListLoadingMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    EditGroupFragment target = this.target;
    // A second unbind throws here, before super.unbind could run again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.toolbar = null;
    target.container = null;
    target.imageContainer = null;
    target.nameView = null;
    target.deviceListContainer = null;
    target.deviceListView = null;
    target.deviceListLoading = null;
    target.deviceListLoadingError = null;
    target.deviceListLoadingMore = null;

    view2131296449.setOnClickListener(null);
    view2131296449 = null;
    view2131296507.setOnClickListener(null);
    view2131296507 = null;

    // The base bindings are released after this class's own, mirroring the constructor's order.
    super.unbind();
  }
}
