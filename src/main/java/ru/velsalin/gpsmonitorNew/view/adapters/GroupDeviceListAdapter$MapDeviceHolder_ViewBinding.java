/*
 * Adds the delete button binding for a MAP-parent device row on top of the shared image and name
 * binding it extends. Unbind clears the delete button before handing over to the base unbind.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageButton;

import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class GroupDeviceListAdapter$MapDeviceHolder_ViewBinding extends GroupDeviceListAdapter$DeviceHolder_ViewBinding {
    private GroupDeviceListAdapter.MapDeviceHolder target;

    @UiThread
    public GroupDeviceListAdapter$MapDeviceHolder_ViewBinding(GroupDeviceListAdapter.MapDeviceHolder target, View source) {
        super(target, source);

        this.target = target;

        // The lookup throws if the row layout lacks this id or the view found is not an
        // ImageButton.
        target.deleteImageButton = Utils.findRequiredViewAsType(source, R.id.delete_ib, "field 'deleteImageButton'", ImageButton.class);
    }

    @Override
    public void unbind() {
        GroupDeviceListAdapter.MapDeviceHolder target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.deleteImageButton = null;

        super.unbind();
    }
}
