/*
 * Looks up a device row's image and name views by id with ButterKnife, stores them in the holder's
 * fields, and clears them again on unbind. The BLANK and MAP bindings call this constructor first
 * and this unbind last.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import de.hdodenhof.circleimageview.CircleImageView;

import ru.velsalin.gpsmonitorNew.R;

public class GroupDeviceListAdapter$DeviceHolder_ViewBinding implements Unbinder {
    private GroupDeviceListAdapter.DeviceHolder target;

    @UiThread
    public GroupDeviceListAdapter$DeviceHolder_ViewBinding(GroupDeviceListAdapter.DeviceHolder target, View source) {
        this.target = target;

        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageView'", CircleImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupDeviceListAdapter.DeviceHolder target = this.target;
        // Unbind may run only once per binding; a second call throws because the first call set
        // target to null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameView = null;
    }
}
