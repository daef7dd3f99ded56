/*
 * Displays a non-cancelable dialog from the location-permissions rationale layout and tells
 * IDialogFinishedListener when the user taps OK. The constructor creates the dialog with the
 * activity's builder and lets ButterKnife route the OK click. Callers then call show(); okClicked
 * closes the dialog and then fires the callback.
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

public class LocationPermissionsRationaleDlg {

    /**
     * Called once per OK press, after the dialog is gone.
     */
    public interface IDialogFinishedListener {
        void onFinished();
    }

    private AlertDialog dialog;
    private IDialogFinishedListener finishedListener;

    public LocationPermissionsRationaleDlg(BaseActivity activity, IDialogFinishedListener finishedListener) {
        this.finishedListener = finishedListener;

        AlertDialog.Builder builder = activity.getAlertDialogBuilder();
        View mainView = activity
                .getLayoutInflater()
                .inflate(R.layout.dlg_location_permissions_rationale, null);
        // The bind routes ok_btn to okClicked, which is the only way this dialog ends.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);

        dialog = builder.create();
        // With no cancel by back press or outside touch, every close goes through okClicked and so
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
        // The dialog closes before the callback, so whatever the listener opens next appears on
        // its own.
        dialog.dismiss();
        finishedListener.onFinished();
    }
}
