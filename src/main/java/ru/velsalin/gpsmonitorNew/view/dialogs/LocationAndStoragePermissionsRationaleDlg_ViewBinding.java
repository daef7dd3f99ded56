/*
 * Connects a LocationAndStoragePermissionsRationaleDlg's ok_btn view to its okClicked method and
 * can undo that link. The constructor looks the button up in the inflated layout and installs a
 * debouncing click listener. unbind drops the target and removes the listener, and may run only
 * once.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class LocationAndStoragePermissionsRationaleDlg_ViewBinding implements Unbinder {
    private LocationAndStoragePermissionsRationaleDlg target;

    private View okBtnView;

    @UiThread
    public LocationAndStoragePermissionsRationaleDlg_ViewBinding(final LocationAndStoragePermissionsRationaleDlg target, View source) {
        this.target = target;

        // findRequiredView throws if the layout lacks ok_btn, and the quoted text names the method
        // that needed it in that error.
        okBtnView = Utils.findRequiredView(source, R.id.ok_btn, "method 'okClicked'");
        // The debouncing listener ignores rapid repeat taps, so a double tap does not run
        // okClicked twice.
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
        // A second unbind fails with an exception instead of passing silently.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        target = null;

        // Removing the listener lets go of the dialog captured by the anonymous class.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
    }
}
