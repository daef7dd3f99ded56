/*
 * Binds the ban and delete buttons of a BLANK-parent device row with ButterKnife, on top of the
 * image and name binding done by the DeviceHolder binding it extends. The constructor binds the
 * base views first and then its own. Unbind clears its own fields first and then delegates, so the
 * base fields are cleared as well.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class GroupDeviceListAdapter$BlankDeviceHolder_ViewBinding extends GroupDeviceListAdapter$DeviceHolder_ViewBinding {
    private GroupDeviceListAdapter.BlankDeviceHolder target;

    @UiThread
    public GroupDeviceListAdapter$BlankDeviceHolder_ViewBinding(GroupDeviceListAdapter.BlankDeviceHolder target, View source) {
        super(target, source);

        this.target = target;

        target.banImageButton = Utils.findRequiredViewAsType(source, R.id.ban_ib, "field 'banImageButton'", ImageButton.class);
        target.deleteImageButton = Utils.findRequiredViewAsType(source, R.id.delete_ib, "field 'deleteImageButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        GroupDeviceListAdapter.BlankDeviceHolder target = this.target;
        // A second unbind finds target already null and throws instead of clearing twice.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.banImageButton = null;
        target.deleteImageButton = null;

        super.unbind();
    }
}
