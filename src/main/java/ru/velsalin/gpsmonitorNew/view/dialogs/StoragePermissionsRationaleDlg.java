/*
 * Shows a non-cancelable rationale dialog with a transparent window. Its OK button dismisses the
 * dialog and then calls the IDialogFinishedListener passed to the constructor.
 */
package ru.velsalin.gpsmonitorNew.view.dialogs;

import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.support.v7.app.AlertDialog;
import android.view.LayoutInflater;
import android.view.View;

import butterknife.ButterKnife;
import butterknife.OnClick;

import ru.velsalin.gpsmonitorNew.R;
import ru.velsalin.gpsmonitorNew.view.BaseActivity;

public class StoragePermissionsRationaleDlg {

    private AlertDialog dialog;
    private IDialogFinishedListener finishedListener;

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        dialog.dismiss();
        // The dialog is built with setCancelable(false), so back presses and outside taps do not
        // close it, and this click is the route to onFinished.
        finishedListener.onFinished();
    }

    public StoragePermissionsRationaleDlg(BaseActivity activityCallback, IDialogFinishedListener finishedListener) {
        this.finishedListener = finishedListener;
        AlertDialog.Builder builder = activityCallback.getAlertDialogBuilder();
        LayoutInflater inflater = activityCallback.getLayoutInflater();
        View mainView = inflater.inflate(R.layout.dlg_storage_permissions_rationale, null);
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);
        dialog = builder.create();
        dialog.setCancelable(false);

        if (dialog.getWindow() != null) {
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
        }
    }

    public void show() {
        dialog.show();
    }

    /**
     * Callback for the caller, run on each OK click after the dialog has been dismissed.
     */
    public interface IDialogFinishedListener {
        void onFinished();
    }
}
