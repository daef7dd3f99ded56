/*
 * Fills the five view fields of a PassPhoneDlg from its inflated layout and routes ok_btn and
 * cancel_btn clicks to okClicked and cancelClicked. The constructor must finish before the dialog
 * touches those fields. unbind nulls them and removes both click listeners, and may run only once.
 * It writes the dialog's package-private fields directly, so it must stay in the same package.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.support.v7.widget.RecyclerView;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PassPhoneDlg_ViewBinding implements Unbinder {
    private PassPhoneDlg target;

    private View okBtnView;
    private View cancelBtnView;

    @UiThread
    public PassPhoneDlg_ViewBinding(final PassPhoneDlg target, View source) {
        this.target = target;

        // findRequiredViewAsType throws if the id is missing or the view is not of the given
        // class, and the quoted string names the field in that error.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.phoneField = Utils.findRequiredViewAsType(source, R.id.phone_field, "field 'phoneField'", EditText.class);
        target.choosePhoneFromListLabel = Utils.findRequiredViewAsType(source, R.id.choose_phone_from_list_label,
                "field 'choosePhoneFromListLabel'", TextView.class);
        target.phoneNumberListView = Utils.findRequiredViewAsType(source, R.id.phone_number_list, "field 'phoneNumberListView'",
                RecyclerView.class);
        // ok_btn is looked up once and serves both as the okBtn field, cast to Button, and as the
        // click source.
        View view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'okClicked'");
        target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
        okBtnView = view;
        // A debouncing listener drops rapid repeat taps, so one double tap does not deliver OK
        // twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClicked();
            }
        });
        // cancel_btn has no field on the dialog, only a click handler, so it is kept in
        // cancelBtnView solely so unbind can detach it.
        view = Utils.findRequiredView(source, R.id.cancel_btn, "method 'cancelClicked'");
        cancelBtnView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.cancelClicked();
            }
        });
    }

    @Override
    @CallSuper
    public void unbind() {
        // A local copy keeps the dialog reachable for clearing its fields after this.target is
        // nulled, and the null check makes a second unbind throw.
        PassPhoneDlg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.phoneField = null;
        target.choosePhoneFromListLabel = null;
        target.phoneNumberListView = null;
        target.okBtn = null;

        // Removing the listeners drops the anonymous classes' references to the dialog.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
