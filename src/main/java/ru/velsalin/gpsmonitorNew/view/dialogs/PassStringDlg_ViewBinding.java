/*
 * Fills a PassStringDlg's titleView, textField and okBtn from the inflated layout and routes the
 * ok_btn and cancel_btn clicks to okClicked and cancelClicked. The dialog relies on the
 * constructor having run before it uses those fields. unbind clears the fields and both listeners,
 * and may be called once.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.support.annotation.CallSuper;
import android.support.annotation.UiThread;
import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import ru.velsalin.gpsmonitorNew.R;

public class PassStringDlg_ViewBinding implements Unbinder {
    private PassStringDlg target;

    private View okBtnView;
    private View cancelBtnView;

    @UiThread
    public PassStringDlg_ViewBinding(final PassStringDlg target, View source) {
        this.target = target;

        // Throws if title_view or text_field is absent or of the wrong view class, naming the
        // field in the message.
        target.titleView = Utils.findRequiredViewAsType(source, R.id.title_view, "field 'titleView'", TextView.class);
        target.textField = Utils.findRequiredViewAsType(source, R.id.text_field, "field 'textField'", EditText.class);
        // The same ok_btn view becomes both the okBtn field and the source of OK clicks.
        View view = Utils.findRequiredView(source, R.id.ok_btn, "field 'okBtn' and method 'okClicked'");
        target.okBtn = Utils.castView(view, R.id.ok_btn, "field 'okBtn'", Button.class);
        okBtnView = view;
        // Debounced, so quick repeat taps do not run okClicked twice.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View v) {
                target.okClicked();
            }
        });
        // cancel_btn backs no field; it is kept only so unbind can detach its listener.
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
        // Held locally so the dialog's fields can still be cleared after this.target is nulled; a
        // second unbind throws.
        PassStringDlg target = this.target;
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.titleView = null;
        target.textField = null;
        target.okBtn = null;

        // Detaching the listeners releases the anonymous classes' hold on the dialog.
        okBtnView.setOnClickListener(null);
        okBtnView = null;
        cancelBtnView.setOnClickListener(null);
        cancelBtnView = null;
    }
}
