/*
 * Looks up a contact row's image, name and action views by id with ButterKnife, stores them in the
 * holder, and sets them back to null on unbind.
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

public class LocalContactListAdapter$ViewHolder_ViewBinding implements Unbinder {
    private LocalContactListAdapter.ViewHolder target;

    @UiThread
    public LocalContactListAdapter$ViewHolder_ViewBinding(LocalContactListAdapter.ViewHolder target, View source) {
        this.target = target;

        // Each lookup throws if the row layout lacks the id or the view has another type, so a
        // broken layout shows up as soon as the first row is created.
        target.imageView = Utils.findRequiredViewAsType(source, R.id.image_civ, "field 'imageView'", CircleImageView.class);
        target.nameView = Utils.findRequiredViewAsType(source, R.id.name_view, "field 'nameView'", TextView.class);
        target.actionView = Utils.findRequiredViewAsType(source, R.id.action_view, "field 'actionView'", TextView.class);
    }

    @Override
    @CallSuper
    public void unbind() {
        LocalContactListAdapter.ViewHolder target = this.target;
        // Calling unbind again throws, because the first call cleared target.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.imageView = null;
        target.nameView = null;
        target.actionView = null;
    }
}
