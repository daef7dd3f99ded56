/*
 * Links a LocationPermissionsRationaleDlg's ok_btn to okClicked and releases that link on demand.
 * The constructor finds the required button in the inflated layout and sets a debouncing click
 * listener. unbind clears the target and the listener, and may be called only once.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class LocationPermissionsRationaleDlg_ViewBinding implements Unbinder {
    private LocationPermissionsRationaleDlg target;

    private View okBtnView;

    @UiThread
    public LocationPermissionsRationaleDlg_ViewBinding(final LocationPermissionsRationaleDlg target, View source) {
        this.target = target;

        // An exception naming okClicked is thrown if ok_btn is missing from the layout.
        okBtnView = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
        // Repeat taps arriving in quick succession are dropped, so okClicked runs once per tap
        // burst.
        okBtnView.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // Calling unbind twice throws instead of silently doing nothing.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Clearing the listener drops the anonymous class's reference to the dialog.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
    }
}
