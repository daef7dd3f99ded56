/*
 * Shows a non-cancelable dialog explaining a contacts permission request, then reports the user's
 * choice to a listener. Both buttons close the dialog first and then report OK or CANCELED, so the
 * listener runs with the dialog already dismissed.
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

public class ContactsPermissionsRationaleDlg {

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        dialog.dismiss();
        finishedListener.onFinished(ResultStatus.OK);
    }

    @OnClick(R.id.cancel_btn)
    public void cancelClicked() {
        dialog.dismiss();
        finishedListener.onFinished(ResultStatus.CANCELED);
    }

    public enum ResultStatus {
        OK, CANCELED
    }

    public interface IDialogFinishedListener {
        void onFinished(ResultStatus resultStatus);
    }

    /**
     * Called without a null check by both buttons, so it must be non-null.
     */
    private IDialogFinishedListener finishedListener;

    private AlertDialog dialog;

    public ContactsPermissionsRationaleDlg(BaseActivity activity, IDialogFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
        AlertDialog.Builder builder = activity.getAlertDialogBuilder();
        View mainView = activity.getLayoutInflater().inflate(R.layout.dlg_contacts_permissions_rationale, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();
        // Back presses and outside touches cannot close the dialog, so a button press is the only
        // way this class reports a result.
        dialog.setCancelable(false);
        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        dialog.show();
    }
}
