/*
 * Wires PlaceInfoFragment's view fields and its click handler to a layout after the base class has
 * bound its own views, and undoes this in unbind. The constructor looks up four required views by
 * id and casts them to their types. A missing view or a wrong type fails with a message that names
 * the field. The my-position button calls showMyDeviceMarker through a DebouncingOnClickListener,
 * which drops rapid repeated clicks.
 */
package ru.velsalin.gpsmonitorNew.view.fragments;

import android.support.annotation.UiThread;
import android.view.View;
import android.view.ViewGroup;
import android.widget.EditText;
import android.widget.ToggleButton;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PlaceInfoFragment_ViewBinding extends BaseFragmentWithMap_ViewBinding {
    private PlaceInfoFragment target;

    private View myPositionView;

    @UiThread
    public PlaceInfoFragment_ViewBinding(final PlaceInfoFragment target, View source) {
        super(target, source);

        this.target = target;

        target.modeSwitcher = Utils.findRequiredViewAsType(source, R.id.mode_tb, "field 'modeSwitcher'", ToggleButton.class);
        target.pointContainer = Utils.findRequiredViewAsType(source, R.id.point_container, "field 'pointContainer'", ViewGroup.class);
        target.nameContainer = Utils.findRequiredViewAsType(source, R.id.name_container, "field 'nameContainer'", ViewGroup.class);
        target.nameField = Utils.findRequiredViewAsType(source, R.id.name_field, "field 'nameField'", EditText.class);

        View view;
        view = Utils.findRequiredView(source, R.id.my_position_ib, "method 'showMyDeviceMarker'");
        // Kept so that unbind can remove the listener.
        myPositionView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.showMyDeviceMarker();
            }
        });
    }

    @Override
    public void unbind() {
        PlaceInfoFragment target = this.target;
        // A second unbind throws, because the first one set target to null.
        if (target == null) {
            throw new IllegalStateException("Bindings already cleared.");
        }
        this.target = null;

        target.modeSwitcher = null;
        target.pointContainer = null;
        target.nameContainer = null;
        target.nameField = null;

        // Fields and the listener are cleared before super.unbind, so the base class unbinds last.
        myPositionView.setOnClickListener(null);
        myPositionView = null;

        super.unbind();
    }
}
