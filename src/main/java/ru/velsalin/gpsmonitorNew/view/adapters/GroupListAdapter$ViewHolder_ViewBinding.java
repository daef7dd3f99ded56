/*
 * Looks up a group row's image and name views by id with ButterKnife, assigns them to the holder,
 * and sets them back to null on unbind.
 */
package ru.velsalin.gpsmonitorNew.view.adapters;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class GroupListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private GroupListAdapter.ViewHolder target;

    @UiThread
    public GroupListAdapter$ViewHolder_ViewBinding(GroupListAdapter.ViewHolder target, View source) {
        this.target = target;

        // The image is requested as a plain ImageView, so any ImageView subclass in the layout
        // passes the type check.
        target.imageCIV = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageCIV'", ImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        GroupListAdapter.ViewHolder target = this.target;
        // Only the first unbind succeeds; later calls throw because target is already null.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageCIV = null;
        target.nameView = null;
    }
}
