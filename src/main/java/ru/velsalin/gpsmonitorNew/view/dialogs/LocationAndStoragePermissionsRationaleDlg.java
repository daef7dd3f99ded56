/*
 * Shows a non-cancelable dialog built from the location-and-storage rationale layout and reports
 * back through IDialogFinishedListener when the user presses OK. The constructor builds the dialog
 * from the activity's builder and binds the OK click with ButterKnife. show() must be called to
 * display it, and okClicked dismisses it before notifying.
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

public class LocationAndStoragePermissionsRationaleDlg {

    /**
     * Invoked from okClicked, after the dialog has been dismissed.
     */
    public interface IDialogFinishedListener {
        void onFinished();
    }

    private AlertDialog dialog;
    private IDialogFinishedListener finishedListener;

    public LocationAndStoragePermissionsRationaleDlg(BaseActivity activity, IDialogFinishedListener finishedListener) {
        this.finishedListener = finishedListener;

        AlertDialog.Builder builder = activity.getAlertDialogBuilder();
        View mainView = activity
                .getLayoutInflater()
                .inflate(R.layout.dlg_location_and_storage_permissions_rationale, null);
        // Binding hooks ok_btn to okClicked; without it the button would do nothing and the
        // listener would never fire.
        ButterKnife.bind(this, mainView);
        builder.setView(mainView);

        dialog = builder.create();
        // With the dialog non-cancelable, OK is the only way out, so leaving the dialog always
        // reaches the listener.
        dialog.setCancelable(false);

        if (dialog.getWindow() != null)
            dialog.getWindow().setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
    }

    public void show() {
        dialog.show();
    }

    @OnClick(R.id.ok_btn)
    public void okClicked() {
        // Dismisses first, so anything the listener shows next is not stacked under this dialog.
        dialog.dismiss();
        finishedListener.onFinished();
    }
}
