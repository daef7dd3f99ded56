package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.view.ViewGroup;
import android.widget.CheckBox;
import android.widget.EditText;
import android.widget.ProgressBar;
import android.widget.TextView;

import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.custom.MyToolbar;

/**
 * Binds the views of ConnectGroupWithCodeFragment from an inflated view and clears them again. The
 * constructor first lets the superclass bind its own fields. It then looks up each of the twelve
 * ids in source and assigns the view to the matching field after checking its type. unbind
 * reverses this: it nulls all twelve fields and then calls the superclass unbind.
 */
public class ConnectGroupWithCodeFragment_ViewBinding extends BaseFragment_ViewBinding {
  /**
   * Non-null only while bound; unbind uses it as the flag that the bindings are still in place.
   */
  private ConnectGroupWithCodeFragment target;

  @UiThread
  public ConnectGroupWithCodeFragment_ViewBinding(ConnectGroupWithCodeFragment target,
      View source) {
    // The superclass binds its fields before this class binds its own.
    super(target, source);

    this.target = target;

    // If an id is missing or the view has another type, the lookup fails, and the quoted text
    // names the field in the error message.
    target.toolbar = Utils.findRequiredViewAsType(source, R.id.toolbar, "field 'toolbar'", MyToolbar.class);
    target.codeField = Utils.findRequiredViewAsType(source, R.id.code_field, "field 'codeField'", EditText.class);
    target.groupInfoLoading = Utils.findRequiredViewAsType(source, R.id.group_info_loading, "field 'groupInfoLoading'", ProgressBar.class);
    target.groupInfoContainer = Utils.findRequiredViewAsType(source, R.id.group_info_container, "field 'groupInfoContainer'", ViewGroup.class);
    target.groupImageCIV = Utils.findRequiredViewAsType(source, R.id.group_image_civ, "field 'groupImageCIV'", CircleImageView.class);
    target.groupNameView = Utils.findRequiredViewAsType(source, R.id.group_name_view, "field 'groupNameView'", TextView.class);
    target.locationPermissionWarningView = Utils.findRequiredViewAsType(source, R.id.location_permission_warning, "field 'locationPermissionWarningView'", TextView.class);
    target.locationPermissionCB = Utils.findRequiredViewAsType(source, R.id.location_permission_checkbox, "field 'locationPermissionCB'", CheckBox.class);
    target.deviceListView = Utils.findRequiredViewAsType(source, R.id.device_list, "field 'deviceListView'", RecyclerView.class);
    target.deviceListLoading = Utils.findRequiredViewAsType(source, R.id.device_list_loading, "field 'deviceListLoading'", ProgressBar.class);
    target.deviceListLoadingError = Utils.findRequiredViewAsType(source, R.id.device_list_loading_error, "field 'deviceListLoadingError'", TextView.class);
    target.deviceListLoadingMore = Utils.findRequiredViewAsType(source, R.id.device_list_loading_more, "field 'deviceListLoadingMore'", ProgressBar.class);
  }

  @Override
  public void unbind() {
    ConnectGroupWithCodeFragment target = this.target;
    // A second unbind throws, because the first one already cleared the target.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared before the fields, so the flag is already reset when the fields are
    // nulled.
    this.target = null;

    target.toolbar = null;
    target.codeField = null;
    target.groupInfoLoading = null;
    target.groupInfoContainer = null;
    target.groupImageCIV = null;
    target.groupNameView = null;
    target.locationPermissionWarningView = null;
    target.locationPermissionCB = null;
    target.deviceListView = null;
    target.deviceListLoading = null;
    target.deviceListLoadingError = null;
    target.deviceListLoadingMore = null;

    // The superclass fields are cleared last, after this class has released its own.
    super.unbind();
  }
}
