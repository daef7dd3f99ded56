/*
 * Shows a non-cancelable rationale dialog for phone permissions with OK and Cancel buttons, and
 * reports which one was pressed through IDialogFinishedListener. The constructor builds the dialog
 * from the activity's builder and has ButterKnife route both button clicks. Each handler dismisses
 * the dialog and then passes OK or CANCELED, so the listener hears exactly one result per press.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.BaseActivity;

public class PhonePermissionsRationaleDlg {

    /**
     * OK means the user accepted the explanation; CANCELED means the user pressed the cancel
     * button.
     */
    public enum ResultStatus {
        OK,
        CANCELED
    }

    public interface IDialogFinishedListener {
        void onFinished(ResultStatus status);
    }

    private AlertDialog dialog;
    private IDialogFinishedListener finishedListener;

    public PhonePermissionsRationaleDlg(BaseActivity activity, IDialogFinishedListener finishedListener) {
        this.finishedListener = finishedListener;

        AlertDialog.Builder builder = activity.getAlertDialogBuilder();
        View mainView = activity
                .getLayoutInflater()
                .inflate(R.layout.dlg_phone_permissions_rationale, null);
        // Binding connects ok_btn to okClicked and cancel_btn to cancelClicked; without it neither
        // button would close the dialog.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);

        dialog = builder.create();
        // With the dialog non-cancelable, only the two buttons can close it, so every close
        // notifies the listener.
        dialog.setCancelable(false);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        // The dialog is dismissed before notifying, so the listener's next step is not shown
        // beneath it.
        dialog.dismiss();
        finishedListener.onFinished(ResultStatus.OK);
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        // Cancel follows the same order as OK: dismiss first, then report CANCELED.
        dialog.dismiss();
        finishedListener.onFinished(ResultStatus.CANCELED);
    }
}
